/*
 * Builds the delete confirmation step for one song: a zero-argument callback that, when invoked,
 * opens a confirm dialog that runs DeleteSongAction on confirm and NoOpAction on cancel. It
 * reaches the hosting fragment through the SongMenuListener that created it.
 */
package app.downloaded.song;

import android.content.Context;

import app.media.library.provider.Song;
import app.rate.dialog.ConfirmDialog;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the user to confirm deleting a song once the permission request has passed.
 */
final class ConfirmDelete extends Lambda implements Function0 {
    final SongMenuListener menuListener;
    final Song song;

    ConfirmDelete(SongMenuListener menuListener, Song song) {
        super(0);
        this.menuListener = menuListener;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // The callback may run after the fragment has lost its context; checking getContext first
        // keeps requireContext below from throwing, and in that case no dialog is shown.
        if (this.menuListener.parentAction.fragment.getContext() != null) {
            Context context = this.menuListener.parentAction.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ConfirmDialog dialog = new ConfirmDialog(context, false, 2, null);
            String confirmText = this.menuListener.parentAction.fragment.getString(R.string.common_confirm);
            NoOpAction cancelAction = NoOpAction.INSTANCE;
            // After the message and a null argument, the cancel label is passed before the confirm
            // label.
            dialog.show(new DeleteSongAction(this), cancelAction,
                    this.menuListener.parentAction.fragment.getString(R.string.do_you_want_to_delete_this_items),
                    null, this.menuListener.parentAction.fragment.getString(R.string.common_cancel), confirmText);
        }

        return Unit.INSTANCE;
    }
}

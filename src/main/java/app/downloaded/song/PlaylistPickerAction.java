/*
 * Runs as the choose-playlist dialog's dismiss callback: it closes that dialog and, if the
 * fragment still has a context, opens a full-width playlist dialog whose chosen name goes to
 * PlaylistNameHandler for the same song. Without a context, only the dismissal happens.
 */
package app.downloaded.song;

import android.content.Context;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistPickerAction extends Lambda implements Function0 {
    public final ChoosePlaylistDialog dialog;
    public final SongMenuListener menuListener;
    public final Song song;

    @Override
    public Object invoke() {
        // dismissAllowingStateLoss does not throw if the fragment state has already been saved.
        this.dialog.dismissAllowingStateLoss();
        Context it = this.menuListener.parentAction.fragment.getContext();
        if (it != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            PlaylistDialogBuilder builder = new PlaylistDialogBuilder(it);
            builder.onPlaylistChosen = new PlaylistNameHandler(this);
            builder.showFullWidth();
        }

        return Unit.INSTANCE;
    }

    public PlaylistPickerAction(ChoosePlaylistDialog dialog, SongMenuListener menuListener, Song song) {
        super(0);
        this.dialog = dialog;
        this.menuListener = menuListener;
        this.song = song;
    }
}

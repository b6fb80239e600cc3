/*
 * On a click, reports the sheet's song to the sheet's listener for removal from the playlist; a
 * null listener makes it a no-op, and the sheet is not dismissed.
 */
package app.songmenu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveFromPlaylistClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog sheet;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        SongOptionsDialog dialog = this.sheet;
        SongOptionsDialog.SongOptionListener listener = dialog.listener;
        // Read on each click, so a listener set later is still used.
        if (listener != null) {
            listener.onRemoveFromPlaylist(SongOptionsDialog.getSong(dialog));
        }
        return Unit.INSTANCE;
    }

    public RemoveFromPlaylistClickListener(SongOptionsDialog sheet) {
        super(1);
        this.sheet = sheet;
    }
}

/*
 * Callback placed in a ChoosePlaylistDialog's onDismissed field by
 * SongOptionsListener.onAddToPlaylist. It closes that dialog and, while the fragment still has a
 * context, opens a full-width PlaylistDialogBuilder whose chosen name goes to PlaylistNameAction,
 * which reads the song and fragment back through this object.
 */
package app.devicelist.data;

import android.content.Context;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistChosenAction extends Lambda implements Function0 {

    public final ChoosePlaylistDialog dialog;

    public final SongOptionsListener listener;

    public final Song song;

    public PlaylistChosenAction(ChoosePlaylistDialog dialog, SongOptionsListener listener, Song song) {
        super(0);
        this.dialog = dialog;
        this.listener = listener;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // Allowing state loss avoids an IllegalStateException when this runs after the host has
        // saved its state.
        this.dialog.dismissAllowingStateLoss();
        Context it = this.listener.fragment.getContext();
        if (it != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            PlaylistDialogBuilder builder = new PlaylistDialogBuilder(it);
            builder.onPlaylistChosen = new PlaylistNameAction(this);
            builder.showFullWidth();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Opens the options dialog for a playlist row. Only the third argument, the playlist, is used. It
 * is stored in the dialog's arguments under arg_playlist_info and also given, together with this
 * handler, to a PlaylistActionHandler that performs whichever action is chosen.
 */
package app.playlist.coroutines;

import android.os.Bundle;

import app.playlist.model.Playlist;
import app.rate.dialog.PlaylistOptionsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PlaylistOptionsClickHandler extends Lambda implements Function3 {
    public final PlaylistInsideMainFragment fragment;

    public PlaylistOptionsClickHandler(PlaylistInsideMainFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view, Object position, Object item) {
        Playlist playlist = (Playlist) item;
        PlaylistOptionsDialog dialog = new PlaylistOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_playlist_info", playlist);
        dialog.setArguments(bundle);
        dialog.listener = new PlaylistActionHandler(this, playlist);
        // Shown through the fragment's child fragment manager, so the dialog belongs to that
        // fragment.
        dialog.show(this.fragment.getChildFragmentManager(), "DialogOptionPlaylist  ");
        return Unit.INSTANCE;
    }
}

/*
 * Handles a chosen playlist by asking the dialog's view model to add every gathered song to that
 * playlist's id. It then runs the dialog's onAddComplete if set, shows a short success toast and
 * dismisses the dialog. These steps run in that order on every call, and the toast and dismissal
 * do not depend on any result from the add.
 */
package app.playlist;

import app.media.library.provider.Song;
import app.playlist.model.Playlist;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;

import com.dradatro.player.R;
import com.dradatro.player.widget.playlist.DialogSelectPlaylistViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaylistSelectedHandler extends Lambda<Unit> implements Function1<Playlist, Unit> {
    public final ChoosePlaylistDialog owner;

    @Override
    public Unit invoke(Playlist playlistUI) {
        Intrinsics.checkNotNullParameter(playlistUI, "playlistUI");
        DialogSelectPlaylistViewModel viewModel = this.owner.getViewModel();
        ArrayList<Song> songs = this.owner.songs;
        int playlistId = playlistUI.id;
        // Throws if the lazy view model resolved to null.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(songs, "songs");
        viewModel.addSongsToPlaylist(songs, playlistId);
        Function0<Unit> function0 = this.owner.onAddComplete;
        if (function0 != null) {
            function0.invoke();
        }
        ToastUtils.Companion.showToast(this.owner.getContext(), this.owner.getString(R.string.add_to_playlist_success), ToastDuration.SHORT);
        this.owner.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public PlaylistSelectedHandler(ChoosePlaylistDialog choosePlaylistDialog) {
        super(1);
        this.owner = choosePlaylistDialog;
    }
}

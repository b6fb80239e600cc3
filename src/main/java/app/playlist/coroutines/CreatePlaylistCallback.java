/*
 * Passes the String it receives as the playlist name to createPlaylist on the owning fragment's
 * view model, then returns Unit. The cast requires a String argument; any other type throws
 * ClassCastException.
 */
package app.playlist.coroutines;


import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreatePlaylistCallback extends Lambda implements Function1 {
    public final PlaylistInsideMainFragment owner;

    public CreatePlaylistCallback(PlaylistInsideMainFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        String playlistName = (String) o;
        PlayerInsideMainViewModel model = this.owner.getViewModel();
        model.createPlaylist(playlistName);
        return Unit.INSTANCE;
    }
}

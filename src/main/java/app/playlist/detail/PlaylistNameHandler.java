/*
 * Receives the name chosen in the dialog that PlaylistChooserAction opens. It asks the detail
 * activity's playlist view model to create a new playlist from the chooser's song and that name,
 * reaching both through the owning action.
 */
package app.playlist.detail;

import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameHandler extends Lambda implements Function1 {
    public final PlaylistChooserAction owner;

    @Override
    public Object invoke(Object name) {
        String str = (String) name;
        // A null name throws NullPointerException here, before the view model is called.
        Intrinsics.checkNotNullParameter(str, "playlistName");
        DetailPlaylistActivity detailPlaylistActivity = this.owner.listener.host.activity;
        DetailPlaylistActivity.Companion companion = DetailPlaylistActivity.companion;
        detailPlaylistActivity.getPlaylistViewModel().createNewPlaylist(this.owner.song, str);
        return Unit.INSTANCE;
    }

    public PlaylistNameHandler(PlaylistChooserAction playlistChooserAction) {
        super(1);
        this.owner = playlistChooserAction;
    }
}

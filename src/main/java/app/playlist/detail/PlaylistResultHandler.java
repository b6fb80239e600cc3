/*
 * A two-argument result callback that reloads the owning activity's playlist, by its current
 * playlistId, through the view model, whatever result code and Intent it receives.
 */
package app.playlist.detail;

import android.content.Intent;

import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlaylistResultHandler extends Lambda implements Function2 {
    public final PlaylistOwner owner;

    @Override
    public Object invoke(Object code, Object data) {
        ((Number) code).intValue();
        Intent intent = (Intent) data;
        DetailPlaylistActivity detailPlaylistActivity = this.owner.activity;
        DetailPlaylistActivity.Companion companion = DetailPlaylistActivity.companion;
        detailPlaylistActivity.getPlaylistViewModel().loadDetailPlaylist(this.owner.activity.playlistId);
        return Unit.INSTANCE;
    }

    public PlaylistResultHandler(PlaylistOwner playlistOwner) {
        super(2);
        this.owner = playlistOwner;
    }
}

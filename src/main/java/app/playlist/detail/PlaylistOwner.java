package app.playlist.detail;

import android.view.View;

import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The "add songs" button handler of DetailPlaylistActivity; PlaylistResultHandler reaches the
 * screen through its activity field when the add-songs screen returns.
 */
public abstract class PlaylistOwner implements Function1<View, Unit> {
    public final DetailPlaylistActivity activity;

    public PlaylistOwner(DetailPlaylistActivity activity) {
        this.activity = activity;
    }
}

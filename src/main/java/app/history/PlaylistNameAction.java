/*
 * Callback that receives the name typed for a new playlist and has the history screen's view model
 * create it with the song held by the NewPlaylistAction that built it.
 */
package app.history;

import com.dradatro.player.uimodule.uihistory.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameAction extends Lambda implements Function1 {
    public final SongActionHandler.NewPlaylistAction action;

    @Override
    public Object invoke(Object o) {
        // The argument must be a String, or the cast throws ClassCastException.
        String playlistName = (String) o;
        HistoryActivity historyActivity = action.handler.historyActivity;
        historyActivity.getViewModel().createNewPlaylist(action.song, playlistName);
        return Unit.INSTANCE;
    }

    public PlaylistNameAction(SongActionHandler.NewPlaylistAction action) {
        super(1);
        this.action = action;
    }
}

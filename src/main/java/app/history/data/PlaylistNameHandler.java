/*
 * Takes the name entered in the playlist dialog and asks the history view model to create a
 * playlist with that name holding the chosen song. It reaches the fragment and the song through
 * the PlaylistPickerCallback that created it.
 */
package app.history.data;

import app.media.library.provider.Song;

import com.dradatro.player.uimodule.uimain.history.HistoryFragViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PlaylistPickerCallback this$0;

    public PlaylistNameHandler(PlaylistPickerCallback playlistPickerCallback) {
        super(1);
        this.this$0 = playlistPickerCallback;
    }

    @Override
    public Unit invoke(String str) {
        // Goes callback, then listener, then fragment to reach the view model.
        HistoryListFragment fragment = this.this$0.listener.fragment;
        HistoryFragViewModel viewModel = fragment.getHistoryViewModel();
        Song song = this.this$0.song;
        viewModel.createNewPlaylist(song, str);
        return Unit.INSTANCE;
    }
}

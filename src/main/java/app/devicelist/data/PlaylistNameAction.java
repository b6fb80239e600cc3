/*
 * Receives the playlist name from the builder dialog and asks the fragment's view model to create
 * a playlist holding the song. The song and fragment are reached through the PlaylistChosenAction
 * and its SongOptionsListener rather than stored here.
 */
package app.devicelist.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PlaylistNameAction extends Lambda implements Function1 {
    public final PlaylistChosenAction chosenAction;

    public PlaylistNameAction(PlaylistChosenAction chosenAction) {
        super(1);
        this.chosenAction = chosenAction;
    }

    @Override
    public Object invoke(Object name) {
        this.invoke((String)name);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");

        DeviceListFragment fragment = this.chosenAction.listener.fragment;
        fragment.getViewModel4().createNewPlaylist(this.chosenAction.song, playlistName);
    }
}

/*
 * Function that receives the name a user typed and turns the songs held by its
 * PlaylistChooseAction into a new playlist. The playlist is created through a CreatePlaylistTask
 * on the activity's view model. Afterwards the playlist view switches back to single mode.
 */
package app.nowplaying.callbacks;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.binding.PlayerControlsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PlaylistChooseAction holder;

    public PlaylistNameAction(PlaylistChooseAction playlistChooseAction) {
        super(1);
        this.holder = playlistChooseAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object str) {
        // The argument must be a String. A null value fails the Kotlin parameter check on the next
        // line.
        String str2 = (String) str;
        Intrinsics.checkNotNullParameter(str2, "playlistName");
        // The activity is reached through the holder's listener, so the holder must have been
        // built with both listener and songs.
        NowPlayingActivity activity = this.holder.listener.activity;
        NowPlayingActivityViewModel viewModel = activity.getViewModel();
        ArrayList songs = this.holder.songs;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(songs, "songs");
        Intrinsics.checkNotNullParameter(str2, "playlistName");
        // The task is started and not awaited, so single mode is set before the playlist creation
        // finishes.
        new CreatePlaylistTask(viewModel, str2, songs).start();
        ((PlayerControlsBinding) this.holder.listener.activity.getBinding()).viewPlaylist.setSingleMode();
        return Unit.INSTANCE;
    }
}

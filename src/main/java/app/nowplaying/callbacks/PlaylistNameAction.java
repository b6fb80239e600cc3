package app.nowplaying.callbacks;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel;

import java.util.ArrayList;
import java.util.Objects;

import app.feature.CreatePlaylistTask;
import app.ui.binding.PlayerControlsBinding;
import app.utils.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameAction extends Lambda implements Function1<Object, Object> {
    public final PlaylistChooseAction holder;

    public PlaylistNameAction(PlaylistChooseAction playlistChooseAction) {
        super(1);
        this.holder = playlistChooseAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object str) {
        String str2 = (String) str;
        Intrinsics.checkNotNullParameter(str2, "playlistName");
        NowPlayingActivity activity = this.holder.owner.activity;
        NowPlayingActivityViewModel viewModel = activity.getViewModel();
        ArrayList songs = this.holder.songs;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(songs, "songs");
        Intrinsics.checkNotNullParameter(str2, "playlistName");
        ViewUtils.launch(new CreatePlaylistTask(viewModel, str2, songs, null));
        ((PlayerControlsBinding) this.holder.owner.activity.getBinding()).nowPlaying.refresh();
        return Unit.INSTANCE;
    }
}

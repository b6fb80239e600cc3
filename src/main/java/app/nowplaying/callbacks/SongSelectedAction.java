package app.nowplaying.callbacks;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

import app.media.library.provider.Song;
import app.ui.binding.PlayerControlsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongSelectedAction extends Lambda implements Function0<Object> {
    public final NowPlayingActivity activity;

    public SongSelectedAction(NowPlayingActivity nowPlayingActivity) {
        super(0);
        this.activity = nowPlayingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Song songSelected = ((PlayerControlsBinding) this.activity.getBinding()).nowPlaying.getSongSelected();
        if (songSelected != null) {
            this.activity.playSelectedSong(songSelected);
        }
        return Unit.INSTANCE;
    }
}

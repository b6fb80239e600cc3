package app.nowplaying.callbacks;

import android.support.v4.media.session.MediaControllerCompat;

import app.media.library.provider.Song;
import app.player.event.NextEvent;
import app.player.event.PlayEvent;
import app.rate.dialog.PlayerActionListener;
import app.ui.binding.PlayerControlsBinding;

import com.dradatro.player.uimodule.displaybase.BaseViewModel;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import m.a.a.c;

public final class PlaybackControlListener extends PlayerActionListener {
    public final NowPlayingActivity activity;
    
    public PlaybackControlListener(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }
    
    @Override
    public void clearPlayback() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        Objects.requireNonNull(nowPlayingActivity.getViewModel());
        c.b().f(new NextEvent());
    }
    
    @Override
    public void clearQueue() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        Objects.requireNonNull(nowPlayingActivity.getViewModel());
        c.b().f(new PlayEvent());
    }
    
    @Override
    public void seekTo(long j) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        ((MediaControllerCompat.TransportControls) nowPlayingActivity.getViewModel().musicServiceConnection.getValue()).seekTo(j);
    }
    
    @Override
    public void skipToNext() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        nowPlayingActivity.getViewModel().toggleShuffleMode();
    }
    
    @Override
    public void playSong(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        NowPlayingActivity nowPlayingActivity = this.activity;
        BaseViewModel.playOrToggle$default(nowPlayingActivity.getViewModel(), song, false, 2, (Object) null);
    }
    
    @Override
    public void stopPlayback() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        nowPlayingActivity.getViewModel().toggleRepeatMode(false);
        ((PlayerControlsBinding) this.activity.getBinding()).nowPlaying.clearSelection();
    }
}

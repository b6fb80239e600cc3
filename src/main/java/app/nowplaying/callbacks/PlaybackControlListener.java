/*
 * Maps the full player's control callbacks onto app actions. Previous and next are broadcast as
 * EventBus events. Seeking goes straight to the media controller's transport controls. Shuffle,
 * repeat and picking a song are routed through the activity's view model.
 */
package app.nowplaying.callbacks;

import android.support.v4.media.session.MediaControllerCompat;

import app.media.library.provider.Song;
import app.player.event.PreviousEvent;
import app.player.event.NextEvent;
import app.rate.dialog.BasePlayerView;
import app.ui.binding.PlayerControlsBinding;

import com.dradatro.player.uimodule.displaybase.BaseViewModel;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class PlaybackControlListener extends BasePlayerView.PlayerActionListener {
    public final NowPlayingActivity activity;
    
    public PlaybackControlListener(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }
    
    @Override
    public void onPrevious() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        // Throws NullPointerException if the activity has no view model yet; in that case no event
        // is posted.
        Objects.requireNonNull(nowPlayingActivity.getViewModel());
        EventBus.getDefault().post(new PreviousEvent());
    }
    
    @Override
    public void onNext() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        Objects.requireNonNull(nowPlayingActivity.getViewModel());
        EventBus.getDefault().post(new NextEvent());
    }
    
    @Override
    public void onSeek(long j) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        ((MediaControllerCompat.TransportControls) nowPlayingActivity.getViewModel().getMMusicServiceConnection().getTransportControls()).seekTo(j);
    }
    
    @Override
    public void onShuffle() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        nowPlayingActivity.getViewModel().toggleShuffleMode();
    }
    
    @Override
    public void onSongChanged(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        NowPlayingActivity nowPlayingActivity = this.activity;
        // Passing true asks the view model to play the song or toggle it if it is already current.
        nowPlayingActivity.getViewModel().playOrToggle(song, true);
    }
    
    @Override
    public void onRepeat() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        // After the repeat mode changes, the playlist view re-syncs its auto-play switch.
        nowPlayingActivity.getViewModel().toggleRepeatMode(false);
        ((PlayerControlsBinding) this.activity.getBinding()).viewPlaylist.syncAutoPlaySwitch();
    }
}

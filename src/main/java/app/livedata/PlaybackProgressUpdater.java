/*
 * Polls the view model's playback state and publishes an estimated position to its
 * playbackPosition LiveData. It then reschedules itself on the main handler every 100 ms for as
 * long as the view model stays active.
 */
package app.livedata;

import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import com.dradatro.player.uimodule.displaybase.BaseViewModel;

public final class PlaybackProgressUpdater implements Runnable {
    public final BaseViewModel viewModel;

    public PlaybackProgressUpdater(BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
    }

    @Override
    public final void run() {
        PlaybackStateCompat playbackStateCompat = this.viewModel.playbackState;
        long j;
        // While playing (state 3), extrapolate the position from the last update
        if (playbackStateCompat.getState() == 3) {
            long elapsed = SystemClock.elapsedRealtime() - playbackStateCompat.getLastPositionUpdateTime();
            float position = playbackStateCompat.getPosition();
            // Example: position 20000 ms, last update 500 ms ago and speed 1.5 give 500 × 1.5 +
            // 20000 = 20750; the cast drops any fraction.
            j = (long) (elapsed * playbackStateCompat.getPlaybackSpeed() + position);
        } else {
            j = playbackStateCompat.getPosition();
        }
        Long value = this.viewModel.playbackPosition.getValue();
        // Posting only on change keeps observers from being woken with an unchanged position.
        if (value == null || value.longValue() != j) {
            this.viewModel.playbackPosition.postValue(j);
        }
        BaseViewModel baseViewModel = this.viewModel;
        int state = baseViewModel.playbackState.getState();
        if (baseViewModel.isActive) {
            // Each tick posts a fresh instance; once isActive is false, the chain ends after the
            // current run.
            baseViewModel.mainHandler.postDelayed(new PlaybackProgressUpdater(baseViewModel), 100L);
        }
    }
}

/*
 * Watches the result of a queue change. Only on success does it reload the now-playing song list
 * and show a short toast saying one song was added.
 */
package app.nowplaying.callbacks;

import androidx.lifecycle.Observer;

import app.resource.ResourceData;
import app.resource.ResourceState;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

public final class QueueChangeObserver<T> implements Observer {
    public final NowPlayingActivity activity;

    public QueueChangeObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ResourceData resourceData = (ResourceData) t;
        // Loading or failed results return silently, so no reload and no toast happen for them.
        if (resourceData.status != ResourceState.STATE_SUCCESS) {
            return;
        }
        this.activity.getViewModel().loadAllSongNowPlaying();
        ToastUtils.Companion.showResToast(this.activity, R.string.one_song_added_to_queue, ToastDuration.SHORT);
    }
}

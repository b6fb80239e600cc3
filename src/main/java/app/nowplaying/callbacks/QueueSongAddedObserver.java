/*
 * Reacts to a song being added to the queue: it reloads the now-playing song list and shows a
 * short toast.
 */
package app.nowplaying.callbacks;

import androidx.lifecycle.Observer;

import app.media.library.provider.Song;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

public final class QueueSongAddedObserver<T> implements Observer {
    public final NowPlayingActivity activity;

    public QueueSongAddedObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        Song song = (Song) t;
        // The whole now-playing list is reloaded from the view model rather than having the song
        // appended locally.
        this.activity.getViewModel().loadAllSongNowPlaying();
        ToastUtils.Companion.showResToast(this.activity, R.string.one_song_added_to_queue, ToastDuration.SHORT);
    }
}

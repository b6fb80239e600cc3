/*
 * LiveData observer that passes song lists out of ResourceData wrappers to the now-playing
 * screen's playlist view. Kind 0 fills the queue rows and kind 1 the suggestion rows. The binding
 * is fetched on every change, so each value reaches whatever binding the activity holds at that
 * moment.
 */
package app.nowplaying.callbacks;

import androidx.lifecycle.Observer;

import app.media.library.provider.Song;
import app.resource.ResourceData;
import app.ui.binding.PlayerControlsBinding;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

import java.util.List;

/**
 * Kind 0 hands the queue to the now-playing list; kind 1 hands the suggestions to it.
 */
public final class SongsObserver<T> implements Observer {
    public final int kind;
    public final NowPlayingActivity activity;

    public SongsObserver(int kind, NowPlayingActivity nowPlayingActivity) {
        this.kind = kind;
        this.activity = nowPlayingActivity;
    }

    @Override // androidx.lifecycle.Observer
    @SuppressWarnings("unchecked")
    public final void onChanged(Object t) {
        // This cast is unchecked, so a wrapper holding another element type fails only later,
        // where the list is read.
        ResourceData<List<Song>> resourceData = (ResourceData<List<Song>>) t;
        // Null wrappers and wrappers without data are skipped; an empty list is still forwarded.
        if (resourceData == null || resourceData.data == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                ((PlayerControlsBinding) this.activity.getBinding()).viewPlaylist.setPlaylistSongs(resourceData.data);
                break;
            case 1:
                ((PlayerControlsBinding) this.activity.getBinding()).viewPlaylist.setRecommendSongs(resourceData.data);
                break;
            default:
                // Any kind but 0 or 1 throws on its first usable value.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}

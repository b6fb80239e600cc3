/*
 * LiveData observer for Boolean values on the now-playing screen. kind is fixed at construction
 * and decides whether each value sets the player view's loading state or its shuffle state. The
 * value is applied through the activity's current binding.
 */
package app.nowplaying.callbacks;

import androidx.lifecycle.Observer;

import app.ui.binding.PlayerControlsBinding;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

/**
 * Kind 0 follows the link-loading state (loading animation instead of play/pause); kind 1 follows
 * the shuffle state of the service.
 */
public final class LoadingStateObserver<T> implements Observer {
    public final int kind;
    public final NowPlayingActivity activity;

    public LoadingStateObserver(int kind, NowPlayingActivity nowPlayingActivity) {
        this.kind = kind;
        this.activity = nowPlayingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        // A non-Boolean value throws ClassCastException; null is ignored, so the view keeps its
        // last state.
        Boolean value = (Boolean) t;
        if (value == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                ((PlayerControlsBinding) this.activity.getBinding()).playerView.setIsLoading(value);
                break;
            case 1:
                ((PlayerControlsBinding) this.activity.getBinding()).playerView.setShuffleEnable(value);
                break;
            default:
                // Kinds other than 0 and 1 fail only on their first non-null value, not at
                // construction.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}

/*
 * Forwards each emitted playback position to the player controls so the progress display follows
 * playback.
 */
package app.nowplaying.callbacks;

import androidx.lifecycle.Observer;

import app.ui.binding.PlayerControlsBinding;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver<T> implements Observer {
    public final NowPlayingActivity activity;

    public ProgressObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        Long progress = (Long) t;
        // A null emission fails this check before unboxing, so the progress view is never given a
        // missing position.
        Intrinsics.checkNotNullExpressionValue(progress, "it");
        ((PlayerControlsBinding) this.activity.getBinding()).playerView.updateProgress(progress.longValue());
    }
}

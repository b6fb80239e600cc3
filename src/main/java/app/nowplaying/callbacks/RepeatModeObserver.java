/*
 * Pushes each emitted repeat-mode value to the full player controller so its repeat button
 * reflects the current mode.
 */
package app.nowplaying.callbacks;

import androidx.lifecycle.Observer;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;
import com.dradatro.player.widget.PlayerViewFullController;

import app.ui.binding.PlayerControlsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatModeObserver<T> implements Observer {
    public final NowPlayingActivity activity;

    public RepeatModeObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        Integer repeatMode = (Integer) t;
        PlayerViewFullController playerViewFullController = ((PlayerControlsBinding) this.activity.getBinding()).playerView;
        // A null emission fails here, before intValue would throw on unboxing.
        Intrinsics.checkNotNullExpressionValue(repeatMode, "it");
        // The integer is passed on as is; the player view decides what each mode value means.
        playerViewFullController.setRepeatMode(repeatMode.intValue());
    }
}

/*
 * No-argument callback that makes the activity's playlist visible.
 */
package app.nowplaying.callbacks;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistVisibilityAction extends Lambda<Unit> implements Function0<Unit> {
    public final NowPlayingActivity activity;

    public PlaylistVisibilityAction(NowPlayingActivity nowPlayingActivity) {
        super(0);
        this.activity = nowPlayingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // It only ever shows the playlist; nothing here hides it again.
        this.activity.setPlaylistVisible(true);
        return Unit.INSTANCE;
    }
}

/*
 * Callback handed to both download actions in NowPlayingListener. It puts the now-playing playlist
 * view back into single-selection mode, ending any multi-select.
 */
package app.nowplaying.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyRefreshAction extends Lambda implements Function0 {
	public final NowPlayingListener owner;

	public NotifyRefreshAction(NowPlayingListener owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		owner.activity.getBinding().viewPlaylist.setSingleMode();
		return Unit.INSTANCE;
	}
}

/*
 * Stateless callback, reused through INSTANCE, that posts a new EmptyEvent on the default EventBus
 * every time it runs. NowPlayingListener wires it as the options dialog's remove-all handler.
 */
package app.nowplaying.callbacks;

import app.player.event.EmptyEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class PostEventAction extends Lambda implements Function0 {
	public static final PostEventAction INSTANCE = new PostEventAction();

	public PostEventAction() {
		super(0);
	}

	@Override
	public Object invoke() {
		EventBus.getDefault().post(new EmptyEvent());
		return Unit.INSTANCE;
	}
}

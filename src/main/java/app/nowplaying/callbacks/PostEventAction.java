package app.nowplaying.callbacks;

import app.player.event.EmptyEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostEventAction extends Lambda implements Function0 {
	public static final PostEventAction INSTANCE = new PostEventAction();

	public PostEventAction() {
		super(0);
	}

	@Override
	public Object invoke() {
		m.a.a.c.b().f(new EmptyEvent());
		return Unit.INSTANCE;
	}
}

/*
 * A shared one-argument callback that takes a Boolean, does nothing with it and returns Unit.
 * MenuCallback passes it to showInterstitial after onPlay.
 */
package app.nowplaying.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyBooleanCallback extends Lambda implements Function1 {

    public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback();

    @Override
    public Object invoke(Object b) {
        invoke(((boolean) b));
        return Unit.INSTANCE;
    }

    private final void invoke(boolean b) {
    }

    public EmptyBooleanCallback() {
        super(1);
    }
}

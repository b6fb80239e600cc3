/*
 * Singleton one-argument function that unboxes a Boolean and discards it, returning Unit; a null
 * argument throws NullPointerException on unboxing.
 */
package app.player.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreLambda extends Lambda implements Function1 {
    public static final BooleanIgnoreLambda INSTANCE = new BooleanIgnoreLambda();

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanIgnoreLambda() {
        super(1);
    }
}

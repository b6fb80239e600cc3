/*
 * Behaves like BooleanIgnoreLambda but is its own singleton: the Boolean argument is unboxed,
 * ignored, and Unit is returned, so null input throws.
 */
package app.player.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreLambdaAlt extends Lambda implements Function1 {
    public static final BooleanIgnoreLambdaAlt INSTANCE = new BooleanIgnoreLambdaAlt();

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanIgnoreLambdaAlt() {
        super(1);
    }
}

/*
 * Shared one-argument callback that accepts a Boolean and does nothing with it.
 */
package app.ui.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreAction extends Lambda implements Function1 {
    public static final BooleanIgnoreAction INSTANCE = new BooleanIgnoreAction();

    public BooleanIgnoreAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // Unboxing throws ClassCastException for a non-Boolean argument and NullPointerException
        // for null.
        invoke(((Boolean) it).booleanValue());
        return Unit.INSTANCE;
    }

    // The value is ignored.
    public final void invoke(boolean it) {
    }
}

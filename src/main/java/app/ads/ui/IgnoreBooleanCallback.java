/*
 * One-argument function that ignores its Boolean and returns Unit. The shared INSTANCE serves
 * anywhere a callback is required but nothing should happen.
 */
package app.ads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final Function1<Boolean, Unit> INSTANCE = new IgnoreBooleanCallback();

    public IgnoreBooleanCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean b) {
        return Unit.INSTANCE;
    }

}

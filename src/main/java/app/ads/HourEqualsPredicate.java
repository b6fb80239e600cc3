/*
 * A one-argument function that returns whether the hour given at construction equals its Number
 * argument's int value.
 */
package app.ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HourEqualsPredicate extends Lambda implements Function1 {
    public final int hour;

    public HourEqualsPredicate(int hour) {
        super(1);
        this.hour = hour;
    }

    @Override
    public Object invoke(Object p1) {
        return hour == ((Number) p1).intValue();
    }
}

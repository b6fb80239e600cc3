/*
 * A one-argument function that returns whether its Number argument's int value equals the hour
 * given at construction.
 */
package app.ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HourEqualsFilter extends Lambda implements Function1 {
    public final int hour;

    public HourEqualsFilter(int hour) {
        super(1);
        this.hour = hour;
    }

    @Override
    public Object invoke(Object p1) {
        return ((Number) p1).intValue() == hour;
    }
}

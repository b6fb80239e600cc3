/*
 * Function1 callback that accepts a Number, converts it to int, discards the result and returns
 * Unit. A null argument fails at intValue.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoredIntCallback extends Lambda<Unit> implements Function1<Number, Unit> {
	public static final IgnoredIntCallback INSTANCE = new IgnoredIntCallback();

	public IgnoredIntCallback() {
		super(1);
	}

	@Override
	public Unit invoke(Number num) {
		// The value is read and dropped.
		num.intValue();
		return Unit.INSTANCE;
	}
}

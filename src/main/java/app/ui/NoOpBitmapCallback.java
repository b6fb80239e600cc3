/*
 * A shared two-argument function that unboxes its success flag and returns Unit, doing nothing
 * else; a null flag throws NullPointerException on unboxing.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpBitmapCallback extends Lambda<Unit> implements Function2<Bitmap, Boolean, Unit> {
    public static final NoOpBitmapCallback INSTANCE = new NoOpBitmapCallback();

    public NoOpBitmapCallback() {
        super(2);
    }

    @Override
    public Unit invoke(Bitmap bitmap, Boolean success) {
        success.booleanValue();
        return Unit.INSTANCE;
    }
}

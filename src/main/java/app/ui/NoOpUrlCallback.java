/*
 * A shared three-argument function that only checks its arguments and returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpUrlCallback extends Lambda implements Function3 {
    public static final NoOpUrlCallback INSTANCE = new NoOpUrlCallback();

    public NoOpUrlCallback() {
        super(3);
    }

    @Override
    public Object invoke(Object bitmapArg, Object successArg, Object urlArg) {
        Bitmap bitmap = (Bitmap) bitmapArg;
        ((Boolean) successArg).booleanValue();
        // The bitmap may be null, but a null success flag or url throws, and an argument of the
        // wrong type fails its cast.
        Intrinsics.checkNotNullParameter((String) urlArg, "url2");
        return Unit.INSTANCE;
    }
}

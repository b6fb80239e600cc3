package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import j.s.b.q;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpUrlCallback extends Lambda implements q {
    public static final NoOpUrlCallback INSTANCE = new NoOpUrlCallback();

    public NoOpUrlCallback() {
        super(3);
    }

    @Override
    public Object a(Object bitmapArg, Object successArg, Object urlArg) {
        Bitmap bitmap = (Bitmap) bitmapArg;
        ((Boolean) successArg).booleanValue();
        Intrinsics.d((String) urlArg, "url2");
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument factory that returns a fresh empty ArrayList on each call. BaseActivity's lazy
 * pendingResults uses INSTANCE, so its list is created on first access.
 */
package app.ads.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ListFactory extends Lambda<Object> implements Function0<Object> {
    public static final ListFactory INSTANCE;

    public ListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }

    static {
        ListFactory listFactory = new ListFactory();
        INSTANCE = listFactory;
    }
}

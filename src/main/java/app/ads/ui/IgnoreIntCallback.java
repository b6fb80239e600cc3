/*
 * Shared no-op Integer callback. launchForResult substitutes INSTANCE when the caller passes no
 * onCancel, so every stored triple holds something callable.
 */
package app.ads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final Function1<Integer, Unit> INSTANCE = new IgnoreIntCallback();

    public IgnoreIntCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Integer i) {
        return Unit.INSTANCE;
    }

}

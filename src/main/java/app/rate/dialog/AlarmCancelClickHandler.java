/*
 * Click callback for the alarm dialog's cancel button: it closes the dialog and leaves every alarm
 * setting unchanged.
 */
package app.rate.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlarmCancelClickHandler extends Lambda implements Function1 {
    public final AlarmDialog dialog;

    public AlarmCancelClickHandler(AlarmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // dismissAllowingStateLoss still dismisses when the host has already saved its state,
        // where a plain dismiss would throw.
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}

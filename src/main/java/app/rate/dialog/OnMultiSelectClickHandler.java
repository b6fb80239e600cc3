/*
 * Click callback for the multi-select row of NowPlayingOptionDialog: it runs the dialog's
 * onMultiSelect callback if one is set, then dismisses the dialog with state loss allowed.
 */
package app.rate.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnMultiSelectClickHandler extends Lambda implements Function1 {
    public final NowPlayingOptionDialog dialog;

    public OnMultiSelectClickHandler(NowPlayingOptionDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The field is read at click time, so the most recent assignment on the dialog is the one
        // that runs.
        Function0<Unit> onMultiSelect = this.dialog.onMultiSelect;
        if (onMultiSelect != null) {
            Unit invoke = onMultiSelect.invoke();
        }
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}

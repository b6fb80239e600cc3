/*
 * Hides the soft keyboard when a dialog closes, but only when the stored context is an Activity;
 * for any other context, such as an application context, dismissal does nothing more.
 */
package app.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHideListener implements DialogInterface.OnDismissListener {

    public final Context context;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Context context = this.context;
        // This throws if the stored context is null.
        Intrinsics.checkNotNullParameter(context, "$this$hideKeyboard");
        Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
        if (activity != null) {
            ViewUtils.hideKeyboard(activity);
        }
    }

    public KeyboardHideListener(Context context) {
        this.context = context;
    }
}

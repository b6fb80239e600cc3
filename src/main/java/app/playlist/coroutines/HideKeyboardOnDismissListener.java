/*
 * Hides the soft keyboard when a dialog is dismissed. It does so only if the context given at
 * construction is an Activity; for any other context, dismissal does nothing.
 */
package app.playlist.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.util.ViewUtils;

public final class HideKeyboardOnDismissListener implements DialogInterface.OnDismissListener {
    public final Context context;

    public HideKeyboardOnDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Activity activity;
        Context ownerContext = this.context;
        if (ownerContext instanceof Activity) {
            activity = (Activity) ownerContext;
        } else {
            activity = null;
        }
        if (activity != null) {
            ViewUtils.hideKeyboard(activity);
        }
    }
}

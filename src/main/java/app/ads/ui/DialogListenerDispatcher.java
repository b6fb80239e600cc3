/*
 * Forwards KeyboardPopup height changes to the activity. Each function in
 * activity.connectivityListeners is called, in list order, with the dialog id. Changing that list
 * during the loop makes the iterator throw ConcurrentModificationException.
 */
package app.ads.ui;

import app.livedata.KeyboardPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class DialogListenerDispatcher implements KeyboardPopup.DialogEventListener {
    public final BaseActivity activity;

    public DialogListenerDispatcher(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeightChanged(int dialogId) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        final Iterator<Function1<Integer, Unit>> iterator = activity.connectivityListeners.iterator();

        while(iterator.hasNext()) {
            iterator.next().invoke(dialogId);
        }
    }
}

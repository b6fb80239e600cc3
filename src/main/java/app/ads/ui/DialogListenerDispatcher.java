package app.ads.ui;

import app.livedata.AnchoredPopup;

import b.c.a.a.CallerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class DialogListenerDispatcher implements AnchoredPopup.DialogEventListener {
    public final BaseActivity activity;

    public DialogListenerDispatcher(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(int dialogId) {
        StackTraceElement caller = CallerUtils.callerTrace()[1];
        final Iterator<Function1<Integer, Unit>> iterator = activity.connectivityListeners.iterator();

        while(iterator.hasNext()) {
            iterator.next().invoke(dialogId);
        }
    }
}

/*
 * Shows toasts one at a time. showToast and showResToast wrap each request in a task and hand it
 * to ViewUtils.launchMain. Run with a CoroutineScope, the task cancels the toast held in the
 * shared currentToast field, then shows a new one and stores it. Both task types read and write
 * that one static field, so a new toast from either replaces any toast of theirs still on screen.
 */
package app.ui.extensions;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class ToastUtils {
    /**
     * The last toast shown by either task; null between cancelling the old toast and creating the
     * new one.
     */
    public static Toast currentToast;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public static final class ShowResTask extends Lambda implements Function1 {
            public final Context context;

            public final int resId;

            public final ToastDuration duration;

            public ShowResTask(Context context, int resId, ToastDuration duration) {
                super(1);
                this.context = context;
                this.resId = resId;
                this.duration = duration;
            }

            @Override
            public Object invoke(Object receiver) {
                return invoke((CoroutineScope) receiver);
            }

            public final Unit invoke(CoroutineScope $receiver) {
                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                Toast previous = ToastUtils.currentToast;
                if (previous != null) {
                    previous.cancel();
                }
                // Cleared before makeText so that if creating the new toast throws, the cancelled
                // toast is not left stored.
                ToastUtils.currentToast = null;
                // An unknown resource id makes makeText throw Resources.NotFoundException, which
                // leaves currentToast null.
                Toast toast = Toast.makeText(context, resId, duration.getDuration());
                ToastUtils.currentToast = toast;
                if (toast != null) {
                    toast.show();
                    return Unit.INSTANCE;
                }
                // Reached only if makeText yields null, and the caller then gets null instead of
                // Unit.
                return null;
            }
        }
        public static final class ShowTextTask extends Lambda implements Function1 {
            public final Context context;

            public final String text;

            public final ToastDuration duration;

            public ShowTextTask(Context context, String text, ToastDuration duration) {
                super(1);
                this.context = context;
                this.text = text;
                this.duration = duration;
            }

            @Override
            public Object invoke(Object receiver) {
                return invoke((CoroutineScope) receiver);
            }

            public final Unit invoke(CoroutineScope $receiver) {
                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                Toast previous = ToastUtils.currentToast;
                if (previous != null) {
                    previous.cancel();
                }
                ToastUtils.currentToast = null;
                // Same sequence as the resource task, with the text shown as given.
                Toast toast = Toast.makeText(context, text, duration.getDuration());
                ToastUtils.currentToast = toast;
                if (toast != null) {
                    toast.show();
                    return Unit.INSTANCE;
                }
                return null;
            }
        }
        public static void showToast(Context context, String text, ToastDuration duration) {
            // Only duration is checked here, so a null duration fails at the call site rather than
            // inside the launched task; context and text are not checked.
            Intrinsics.checkNotNullParameter(duration, "duration");
            ViewUtils.launchMain(new ToastUtils.Companion.ShowTextTask(context, text, duration));
        }

        public static void showResToast(Context context, @StringRes int res, ToastDuration duration) {
            Intrinsics.checkNotNullParameter(duration, "duration");
            ViewUtils.launchMain(new ToastUtils.Companion.ShowResTask(context, res, duration));
        }

        public Companion() {
        }

        /**
         * Used by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

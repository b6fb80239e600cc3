/*
 * Handles a click on the add-to-queue row of PlaylistOptionsDialog. When a listener is set, it
 * passes the dialog's playlist to the listener's addToQueue, and then it dismisses the dialog
 * either way.
 */
package app.rate.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

    public final class AddToQueueClickHandler extends Lambda implements Function1 {
        public final PlaylistOptionsDialog dialog;

        public AddToQueueClickHandler(PlaylistOptionsDialog dialog) {
            super(1);
            this.dialog = dialog;
        }

        @NotNull
        @Override
        public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View) it, "it");
            PlaylistOptionsDialog.PlaylistOptionsListener listener = this.dialog.listener;
            if (listener != null) {
                // The playlist is read at click time through requirePlaylist, which throws if the
                // dialog never stored one.
                listener.addToQueue(PlaylistOptionsDialog.requirePlaylist(this.dialog));
            }
            this.dialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }

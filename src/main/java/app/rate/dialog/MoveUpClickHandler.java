/*
 * Handles a click on the move-up row of PlaylistOptionsDialog. When a listener is set, it passes
 * the dialog's playlist to moveUp, and then it dismisses the dialog either way.
 */
package app.rate.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

    public final class MoveUpClickHandler extends Lambda implements Function1 {
        public final PlaylistOptionsDialog dialog;

        public MoveUpClickHandler(PlaylistOptionsDialog dialog) {
            super(1);
            this.dialog = dialog;
        }

        @NotNull
        @Override
        public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View) it, "it");
            PlaylistOptionsDialog.PlaylistOptionsListener listener = this.dialog.listener;
            if (listener != null) {
                listener.moveUp(PlaylistOptionsDialog.requirePlaylist(this.dialog));
            }
            // dismissAllowingStateLoss lets the dismissal go through even after the fragment's
            // state has been saved.
            this.dialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }

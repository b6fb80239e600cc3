/*
 * Handles a click on the remove row of PlaylistOptionsDialog. When a listener is set, it passes
 * the dialog's playlist to removeFromPlaylist, and then it dismisses the dialog either way.
 */
package app.rate.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

    public final class RemoveClickHandler extends Lambda implements Function1 {
        public final PlaylistOptionsDialog dialog;

        public RemoveClickHandler(PlaylistOptionsDialog dialog) {
            super(1);
            this.dialog = dialog;
        }

        @NotNull
        @Override
        public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View) it, "it");
            PlaylistOptionsDialog.PlaylistOptionsListener listener = this.dialog.listener;
            if (listener != null) {
                // requirePlaylist reads the playlist at click time and throws if onViewCreated
                // never stored it.
                listener.removeFromPlaylist(PlaylistOptionsDialog.requirePlaylist(this.dialog));
            }
            this.dialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }

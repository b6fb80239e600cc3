/*
 * Handles a click on the rename row of PlaylistOptionsDialog. When a listener is set, it passes
 * the dialog's playlist to the listener's rename, and then it dismisses the dialog either way.
 */
package app.rate.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RenameClickHandler extends Lambda implements Function1 {
    public final PlaylistOptionsDialog dialog;

    public RenameClickHandler(PlaylistOptionsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @NotNull
    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        PlaylistOptionsDialog.PlaylistOptionsListener listener = this.dialog.listener;
        if (listener != null) {
            listener.rename(PlaylistOptionsDialog.requirePlaylist(this.dialog));
        }
        // Dismissal runs outside the null check, so the sheet still closes without a listener.
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}

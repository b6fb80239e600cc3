/*
 * Zero-argument callback that runs the owning dialog's onDismissed if it is set and does nothing
 * otherwise; ChoosePlaylistDialog installs it as the adapter's onAddClick.
 */
package app.playlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompleteCallbackInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final ChoosePlaylistDialog owner;

    @Override
    public Unit invoke() {
        Function0<Unit> function0 = this.owner.onDismissed;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public CompleteCallbackInvoker(ChoosePlaylistDialog choosePlaylistDialog) {
        super(0);
        this.owner = choosePlaylistDialog;
    }
}

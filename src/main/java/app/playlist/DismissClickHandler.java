/*
 * Click handler for the close icon; it uses dismissAllowingStateLoss, so closing still works after
 * the fragment's state has been saved, and it throws if the clicked view is null.
 */
package app.playlist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ChoosePlaylistDialog owner;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.owner.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public DismissClickHandler(ChoosePlaylistDialog choosePlaylistDialog) {
        super(1);
        this.owner = choosePlaylistDialog;
    }
}

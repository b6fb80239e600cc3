/*
 * Callback that calls ViewUtils.performRate for the owner activity, passing true and a result
 * handler that ignores the outcome.
 */
package app.ui.songs;

import android.app.Activity;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity owner;

    @Override
    public Unit invoke() {
        ViewUtils.performRate(owner, true, rated -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public RefreshAction(Activity owner) {
        super(0);
        this.owner = owner;
    }
}

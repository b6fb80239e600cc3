/*
 * Zero-argument action that asks the captured scope's activity to show a rewarded ad. It passes
 * along a StartDownloadAction built on this wrapper, so that action can reach the same scope.
 */
package app.ads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public  final class DownloadActionWrapper extends Lambda<Unit> implements Function0<Unit> {
    public DownloadActionWrapper(DownloadRequestScope scope) {
        super(0);
        this.captured = scope;
    }

    @Override
    public Unit invoke() {
        this.captured.activity.showRewarded(this.captured.activity, (Function0)(new StartDownloadAction(this)));
        return Unit.INSTANCE;
    }

    public final DownloadRequestScope captured;
}

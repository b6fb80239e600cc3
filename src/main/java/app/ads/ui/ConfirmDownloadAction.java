/*
 * Runs when the user accepts the reward dialog. It takes the activity from the wrapped
 * RewardDialogAction and calls its showRewarded, passing a StartDownloadAction2 built around this
 * action as the callback.
 */
package app.ads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDownloadAction extends Lambda implements Function0 {
    public final RewardDialogAction confirmAction;

    @Override
    public Object invoke() {
        RewardDialogAction dialogAction = this.confirmAction;
        BaseAdActivity activity = dialogAction.activity;
        activity.showRewarded(activity, (Function0) (new StartDownloadAction2(this)));
        return Unit.INSTANCE;
    }

    public ConfirmDownloadAction(RewardDialogAction confirmAction) {
        super(0);
        this.confirmAction = confirmAction;
    }
}

/*
 * Second step of the dialog download chain: invoke asks the parent's downloadController to show a
 * rewarded ad on the fragment's activity, passing a StartDownloadFromDialogAction that reaches
 * back through this object to the parent's fragment and Song.
 */
package app.player.reward;

import androidx.fragment.app.FragmentActivity;

import app.ads.ui.BaseAdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDownloadDialogAction extends Lambda implements Function0 {
    public final ShowNotificationDialogAction parent;

    @Override
    public Object invoke() {
        ShowNotificationDialogAction parent = this.parent;
        BaseAdActivity downloadController = parent.downloadController;
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        FragmentActivity activity = parent.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        downloadController.showRewarded(activity, new StartDownloadFromDialogAction(this));
        return Unit.INSTANCE;
    }

    public ShowDownloadDialogAction(ShowNotificationDialogAction parent) {
        super(0);
        this.parent = parent;
    }
}

/*
 * Handles the reward event of a rewarded ad: it runs the onDismiss callback, records the reward
 * time in the shared AdShowTimeStore, then drops the holder's reference to the rewarded ad.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.functions.Function0;

public final class AdDismissCallback implements OnUserEarnedRewardListener {
    public final AppOpenAdHolder adHolder;
    public final Function0 onDismiss;

    public AdDismissCallback(AppOpenAdHolder adHolder, Function0 onDismiss) {
        this.adHolder = adHolder;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        this.onDismiss.invoke();
        AdShowTimeStore.instance.saveRewardAdTime();
        this.adHolder.rewardedAd = null;
    }
}

// A stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (Google Mobile Ads SDK), which is not
// served. Never called: no rewarded ad is ever loaded.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}

// A stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK), which is not served.
// Only a type: no reward is ever earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}

/*
 * Singleton whose only state is the rewardedAd reference, which starts null; nothing in this class
 * loads, shows or clears it.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppOpenAdHolder {
    public static final Companion Companion = new Companion(null);
    public static AppOpenAdHolder instance = new AppOpenAdHolder();
    public RewardedAd rewardedAd;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}

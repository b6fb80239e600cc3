/*
 * Keeps one preloaded interstitial ad in a shared instance. loadInterstitialAd starts a load only
 * when no ad is held and none is in flight. Its load callback either stores the ad or, on a
 * failure while online, passes the failure interval to AdShowTimeStore.saveInterAdTime.
 * InterstitialCallback clears interstitialAd once the ad is shown and calls loadInterstitialAd
 * again after dismissal, which closes the cycle.
 */
package app.ads;

import android.content.Context;

import app.util.ViewUtils;

import com.dradatro.player.R;
import com.dradatro.player.SinoApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterstitialAdLoader {
    public static final Companion Companion = new Companion(null);
    public static InterstitialAdLoader instance = new InterstitialAdLoader();
    public boolean isLoading;
    public InterstitialAd interstitialAd;

    public final void loadInterstitialAd(Context context) {
        // Blocks parallel or redundant loads. isLoading is cleared in both outcome callbacks, so
        // one load must finish before another can start.
        if (interstitialAd != null || isLoading) return;
        isLoading = true;
        // The ad unit id comes from the string resource ad_inter_id.
        String adId = context.getString(R.string.ad_inter_id);
        InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
                isLoading = false;
                new StringBuilder("on load inter ad error : ").append(adError.getMessage()).toString();
                StackTraceElement caller = new Throwable().getStackTrace()[1];
                // Offline failures skip this, so only a failure while online records
                // interInterAdFailSec, which is 150 s by default.
                if (ViewUtils.isOnline(SinoApplication.companion.getAppContext())) {
                    AdShowTimeStore.instance.saveInterAdTime(AdConfig.INSTANCE.interInterAdFailSec);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd obj) {
                InterstitialAd loadedAd = (InterstitialAd) obj;
                // Stores the ad for showing; clearing isLoading lets a later load run once
                // interstitialAd is null again.
                interstitialAd = loadedAd;
                isLoading = false;
                StackTraceElement caller = new Throwable().getStackTrace()[1];
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}

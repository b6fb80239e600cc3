/*
 * Keeps the host's interstitial ad loaded. It reloads after the ad is hidden or fails to display.
 * Failed loads are retried after a delay that doubles with each consecutive failure; the count is
 * kept in host.adLoadDelay and reset on a successful load. On hide it also calls
 * host.interstitialCallback with true and records the show time in AdShowTimeStore.
 */
package app.ads.ui;

import android.os.Handler;

import app.ads.AdShowTimeStore;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

public final class InterstitialAdListener implements MaxAdListener {
    public final BaseAdActivity host;

    public InterstitialAdListener(final BaseAdActivity host) {
        this.host = host;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // The reload starts before the callback runs, so the next ad is already being fetched
        // while the host handles the close.
        BaseAdActivity.getInterstitialAd(this.host).loadAd();
        Function1 callback = this.host.interstitialCallback;
        if (callback != null) {
            callback.invoke(true);
        }

        AdShowTimeStore.saveInterAdTime$default(AdShowTimeStore.instance, 0L, 1);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        this.host.adLoadDelay = this.host.adLoadDelay + 1.0D;
        // exponential backoff, capped at 64 seconds
        long milliseconds = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0D, Math.min(6.0D, this.host.adLoadDelay)));
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                BaseAdActivity.getInterstitialAd(host).loadAd();
            }
        }), milliseconds);
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        BaseAdActivity.getInterstitialAd(this.host).loadAd();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        this.host.adLoadDelay = 0.0D;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}

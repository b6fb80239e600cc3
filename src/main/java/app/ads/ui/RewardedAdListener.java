/*
 * Keeps the host's rewarded ad loaded and reports rewards. onUserRewarded calls
 * host.rewardClaimCallback when it is set and then saves the reward time. A hidden ad or a display
 * failure triggers an immediate reload. Load failures are retried after a delay that doubles per
 * consecutive failure; the count is kept in host.bannerTimeout and reset to zero on a successful
 * load.
 */
package app.ads.ui;

import android.os.Handler;

import app.ads.AdShowTimeStore;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;

public final class RewardedAdListener implements MaxRewardedAdListener {
    public RewardedAdListener(BaseAdActivity host) {
        this.host = host;
    }


    @Override
    public void onUserRewarded(final MaxAd maxAd, MaxReward maxReward) {
        Function0<Unit> callback = this.host.rewardClaimCallback;
        if (callback != null) {
            callback.invoke();
        }
        // The time is saved even when no callback is set.
        AdShowTimeStore.instance.saveRewardAdTime();
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        BaseAdActivity.getRewardedAd(this.host).loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        this.host.bannerTimeout++;
        // exponential backoff, capped at 64 seconds
        long milliseconds = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0D, Math.min(6.0D, this.host.bannerTimeout)));
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                BaseAdActivity.getRewardedAd(host).loadAd();
            }
        }), milliseconds);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        BaseAdActivity.getRewardedAd(host).loadAd();
    }


    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        host.bannerTimeout=0;
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {
    }
    public final BaseAdActivity host;
}

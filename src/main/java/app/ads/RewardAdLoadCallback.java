/*
 * Receives the result of loading a rewarded ad. On success it stores the ad in the shared
 * AppOpenAdHolder and then runs onLoadSuccess; on failure it runs onLoadFailure and leaves the
 * holder untouched.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final AppOpenAdHolder adHolder;
    public final Function0 onLoadFailure;
    public final Function0 onLoadSuccess;

    public RewardAdLoadCallback(AppOpenAdHolder adHolder, Function0 onLoadSuccess, Function0 onLoadFailure) {
        this.adHolder = adHolder;
        this.onLoadSuccess = onLoadSuccess;
        this.onLoadFailure = onLoadFailure;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Throws if the SDK passes a null error, so onLoadFailure would not run in that case.
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.onLoadFailure.invoke();
        // message and caller frame are computed but not used
        String message = "on reward load failed : " + adError.getMessage();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }


    @Override
    public void onAdLoaded(RewardedAd loadedAd) {
        RewardedAd ad = (RewardedAd) loadedAd;
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The ad is stored before onLoadSuccess runs, so that callback can already read
        // adHolder.rewardedAd.
        this.adHolder.rewardedAd = ad;
        this.onLoadSuccess.invoke();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}

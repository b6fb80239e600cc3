/*
 * Load callback for an app-open ad that shows the ad in the given activity as soon as it loads.
 * The caller's callback runs directly on a load failure, or runs through ShowAdCallback when the
 * shown ad is dismissed or fails to show.
 */
package app.ads;

import android.app.Activity;

import app.util.ViewUtils;

import com.dradatro.player.SinoApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedAdLoader extends AppOpenAd.AppOpenAdLoadCallback {
    public final Function0<Unit> callback;
    public final Activity activity;

    public RewardedAdLoader(Function0<Unit> callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        // Only a failure while online calls saveOpenAppAdTime$default; offline failures just run
        // the callback.
        if (ViewUtils.isOnline(SinoApplication.companion.getAppContext())) {
            AdShowTimeStore.saveOpenAppAdTime$default(AdShowTimeStore.instance, 0L, 1);
        }
        callback.invoke();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoaded(AppOpenAd p0) {
        AppOpenAd ad = (AppOpenAd) p0;
        // The content callback is attached before show so that dismissal and show failure are both
        // reported.
        ad.setFullScreenContentCallback(new ShowAdCallback(this));
        ad.show(activity);
    }
}

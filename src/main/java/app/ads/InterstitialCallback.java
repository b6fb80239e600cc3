/*
 * Full-screen callback for an interstitial held by InterstitialAdLoader. It tells the caller's
 * Boolean callback true after the ad is dismissed and false when it fails to show. In both cases
 * it calls AdShowTimeStore.saveInterAdTime$default and clears the loader's ad so the same object
 * is not shown twice.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdLoader loader;
    public final Function1<? super Boolean, Unit> callback;
    public final Activity activity;

    public InterstitialCallback(InterstitialAdLoader loader, Function1<? super Boolean, Unit> callback,
                                Activity activity) {
        this.loader = loader;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        AdShowTimeStore.saveInterAdTime$default(AdShowTimeStore.instance, 0L, 1);
        // The order matters: clear the ad, tell the caller, then preload. Clearing first is what
        // lets loadInterstitialAd pass its null-ad guard.
        loader.interstitialAd = null;
        callback.invoke(true);
        loader.loadInterstitialAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdShowTimeStore.saveInterAdTime$default(AdShowTimeStore.instance, 0L, 1);
        loader.interstitialAd = null;
        // Unlike dismissal, no reload starts here; the next load happens only when
        // loadInterstitialAd is called again.
        callback.invoke(false);
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdImpression() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdShowedFullScreenContent() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // Cleared as soon as the ad appears, so the loader cannot hand out the same ad again while
        // it is on screen.
        loader.interstitialAd = null;
    }
}

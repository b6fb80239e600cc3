/*
 * Full-screen callback for the app-open ad shown by RewardedAdLoader. Dismissal and show failure
 * both run the loader's callback and call AdShowTimeStore.saveOpenAppAdTime$default. Dismissal
 * runs the callback first, while show failure records the time first. Impression and shown events
 * change no state.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ShowAdCallback extends FullScreenContentCallback {
    /**
     * Holds the loader itself, whose callback field is the function invoked on dismissal or show
     * failure.
     */
    public final RewardedAdLoader callback;

    public ShowAdCallback(RewardedAdLoader callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        callback.callback.invoke();
        AdShowTimeStore.saveOpenAppAdTime$default(AdShowTimeStore.instance, 0L, 1);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        AdShowTimeStore.saveOpenAppAdTime$default(AdShowTimeStore.instance, 0L, 1);
        callback.callback.invoke();
    }

    @Override
    public void onAdImpression() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdShowedFullScreenContent() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}

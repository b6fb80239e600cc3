/*
 * Reacts to banner ad events for a BaseAdActivity host. When a banner fails to load or fails to
 * display, the host's banner container is passed to ViewUtils.gone. All other callbacks leave the
 * host and its container untouched.
 */
package app.ads.ui;

import android.view.ViewGroup;

import app.util.ViewUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener {
    public BannerAdListener(BaseAdActivity host) {
        this.host = host;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // The container is fetched from the host on every failure rather than cached here. A null
        // container leaves nothing to act on, so the failure is ignored.
        ViewGroup container = this.host.getBannerContainer();
        if (container != null) {
            ViewUtils.gone(container);
        }

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // Display failures get exactly the same handling as load failures.
        ViewGroup container = this.host.getBannerContainer();
        if (container != null) {
            ViewUtils.gone(container);
        }

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    public final BaseAdActivity host;
}

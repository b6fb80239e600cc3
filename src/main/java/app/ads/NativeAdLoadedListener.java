/*
 * Receives a loaded native ad, binds it to the NativeAdLayout with setNativeAd, makes the layout
 * visible and then runs the optional callback, so the callback runs only after the ad is bound and
 * shown.
 */
package app.ads;

import app.ads.nativead.NativeAdLayout;
import app.util.ViewUtils;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLayout nativeAdView;
    public final Function0 callback;

    public NativeAdLoadedListener(NativeAdLayout nativeAdView, Function0<Unit> callback) {
        this.nativeAdView = nativeAdView;
        this.callback = callback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.nativeAdView.setNativeAd(nativeAd);
        ViewUtils.visible(this.nativeAdView);
        // callback may be null, in which case loading ends after the layout is made visible.
        if (callback != null) {
            Unit unit = (Unit) callback.invoke();
        }
    }
}

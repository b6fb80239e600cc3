package app.ads;

import app.ads.nativead.NativeAdLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeAdLoadedListener implements b.g.b.c.a.d0.b_2.c {
    public final NativeAdLayout nativeAdView;
    public final Function0 callback;

    public NativeAdLoadedListener(NativeAdLayout nativeAdView, Function0<Unit> callback) {
        this.nativeAdView = nativeAdView;
        this.callback = callback;
    }

    @Override
    public final void a(b.g.b.c.a.d0.b_2 nativeAd) {
        this.nativeAdView.setNativeAd(nativeAd);
        b.g.c.a.b_2.H0(this.nativeAdView);
        if (callback != null) {
            Unit unit = (Unit) callback.invoke();
        }
    }
}

package app.ads;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialCallback extends b.g.b.c.a.l_2 {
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
    public void a() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        AdShowTimeStore.saveInterAdTime$default(AdShowTimeStore.instance, 0L, 1);
        loader.interstitialAd = null;
        callback.invoke(true);
        loader.loadInterstitialAd(activity);
    }

    @Override
    public void b(b.g.b.c.a.a error) {
        AdShowTimeStore.saveInterAdTime$default(AdShowTimeStore.instance, 0L, 1);
        callback.invoke(true);
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void d() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void c() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        loader.interstitialAd = null;
    }
}

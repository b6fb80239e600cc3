package app.ads;

import android.content.Context;

import com.dradatro.player.R;
import com.dradatro.player.SinoApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterstitialAdLoader {
    public static final Companion Companion = new Companion(null);
    public static InterstitialAdLoader instance = new InterstitialAdLoader();
    public boolean isLoading;
    public b.g.b.c.a.b0.a interstitialAd;

    public final void loadInterstitialAd(Context context) {
        if (interstitialAd != null || isLoading) return;
        isLoading = true;
        String adId = context.getString(R.string.ad_inter_id);
        b.g.b.c.a.b0.a.a(context, adId, new b.g.b.c.a.f_2(new b.g.b.c.a.f_2.a()), new b.g.b.c.a.b0.b_2() {
            @Override
            public void a(b.g.b.c.a.m_2 adError) {
                interstitialAd = null;
                isLoading = false;
                new StringBuilder("on load inter ad error : ").append(adError.c()).toString();
                StackTraceElement caller = new Throwable().getStackTrace()[1];
                if (b.g.c.a.b_2.P(SinoApplication.instance.getAppContext())) {
                    AdShowTimeStore.instance.saveInterAdTime(AdConfig.INSTANCE.interInterAdFailSec);
                }
            }

            @Override
            public void b(Object obj) {
                b.g.b.c.a.b0.a loadedAd = (b.g.b.c.a.b0.a) obj;
                interstitialAd = loadedAd;
                isLoading = false;
                StackTraceElement caller = new Throwable().getStackTrace()[1];
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}

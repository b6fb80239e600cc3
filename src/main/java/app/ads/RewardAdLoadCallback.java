package app.ads;

import j.s.c.j_2;

public final class RewardAdLoadCallback extends b.g.b.c.a.g0.c {
    public final AppOpenAdHolder adHolder;
    public final j.s.b.a onLoadFailure;
    public final j.s.b.a onLoadSuccess;

    public RewardAdLoadCallback(AppOpenAdHolder adHolder, j.s.b.a onLoadSuccess, j.s.b.a onLoadFailure) {
        this.adHolder = adHolder;
        this.onLoadSuccess = onLoadSuccess;
        this.onLoadFailure = onLoadFailure;
    }

    @Override
    public void a(b.g.b.c.a.m_2 adError) {
        j_2.d(adError, "adError");
        this.onLoadFailure.invoke();
        // message and caller frame are computed but not used
        String message = "on reward load failed : " + adError.c();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }


    @Override
    public void b(Object loadedAd) {
        b.g.b.c.a.g0.b_2 ad = (b.g.b.c.a.g0.b_2) loadedAd;
        j_2.d(ad, "ad");
        this.adHolder.ad = ad;
        this.onLoadSuccess.invoke();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}

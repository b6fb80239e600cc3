package app.ads;

public final class AdDismissCallback implements b.g.b.c.a.p {
    public final AppOpenAdHolder adHolder;
    public final j.s.b.a onDismiss;

    public AdDismissCallback(AppOpenAdHolder adHolder, j.s.b.a onDismiss) {
        this.adHolder = adHolder;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void a(b.g.b.c.a.g0.a reward) {
        this.onDismiss.invoke();
        AdShowTimeStore.instance.saveRewardAdTime();
        this.adHolder.ad = null;
    }
}

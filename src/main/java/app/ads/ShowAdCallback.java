package app.ads;

public final class ShowAdCallback extends b.g.b.c.a.l_2 {
    public final RewardedAdLoader callback;

    public ShowAdCallback(RewardedAdLoader callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        callback.callback.invoke();
        AdShowTimeStore.saveRewardAdTime$default(AdShowTimeStore.instance, 0L, 1);
    }

    @Override
    public void b(b.g.b.c.a.a error) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        AdShowTimeStore.saveRewardAdTime$default(AdShowTimeStore.instance, 0L, 1);
        callback.callback.invoke();
    }

    @Override
    public void d() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void c() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}

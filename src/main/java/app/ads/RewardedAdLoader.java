package app.ads;

import android.app.Activity;

import com.dradatro.player.SinoApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedAdLoader extends b.g.b.c.a.w.a.a_2 {
    public final Function0<Unit> callback;
    public final Activity activity;

    public RewardedAdLoader(Function0<Unit> callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a(b.g.b.c.a.m_2 p0) {
        if (b.g.c.a.b_2.P(SinoApplication.instance.getAppContext())) {
            AdShowTimeStore.saveRewardAdTime$default(AdShowTimeStore.instance, 0L, 1);
        }
        callback.invoke();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void b(Object p0) {
        b.g.b.c.a.w.a ad = (b.g.b.c.a.w.a) p0;
        ad.a(new ShowAdCallback(this));
        ad.b(activity);
    }
}

package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppOpenAdHolder {
    public static final Companion Companion = new Companion(null);
    public static AppOpenAdHolder instance = new AppOpenAdHolder();
    public b.g.b.c.a.g0.b_2 appOpenAd;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}

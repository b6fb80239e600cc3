/*
 * Keeps, in a private SharedPreferences file, the millisecond timestamp at which each kind of ad
 * (rewarded, interstitial, app-open) was last shown, under one key per kind. Callers go through
 * the static instance. Each save opens an editor, writes one long and applies it asynchronously,
 * so the value may reach disk after the method returns.
 */
package app.ads;

import android.content.SharedPreferences;

import com.dradatro.player.SinoApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowTimeStore {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Shared instance used by callers such as AdDismissCallback; the field is not final, so
     * assigning it redirects every later save.
     */
    public static AdShowTimeStore instance = new AdShowTimeStore();
    public final String interAdTimeKey;
    public final String openAppAdTimeKey;
    public final String prefsName;
    public final String rewardAdTimeKey;

    public AdShowTimeStore() {
        prefsName = "main.app.settings.preference";
        rewardAdTimeKey = "reward.ad.show.time_key";
        interAdTimeKey = "inter.ad.show.time_key";
        openAppAdTimeKey = "open.app.ad.show.time_key";
    }

    public final SharedPreferences getPreferences() {
        // The preferences file is looked up again on each call through the application context;
        // mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = SinoApplication.companion.getAppContext().getSharedPreferences(prefsName, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "SinoApplication.appConte\u2026xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }

    // Bit 1 of the mask means the default of 0 seconds is used
    public static void saveInterAdTime$default(AdShowTimeStore adShowTimeStore, long secondsAgo, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            secondsAgo = 0;
        }
        adShowTimeStore.saveInterAdTime(secondsAgo);
    }

    /**
     * Same default rule as saveInterAdTime$default, but the app-open key is written inline instead
     * of through an instance method.
     */
    public static void saveOpenAppAdTime$default(AdShowTimeStore adShowTimeStore, long secondsAgo, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            secondsAgo = 0;
        }
        SharedPreferences.Editor edit = adShowTimeStore.getPreferences().edit();
        if (edit != null) {
            // Seconds are scaled to milliseconds before subtracting: secondsAgo 30 at a current
            // time of 1,000,000 ms stores 970,000.
            edit.putLong(adShowTimeStore.openAppAdTimeKey, System.currentTimeMillis() - secondsAgo * ((long) 1000));
            edit.apply();
        }
    }

    // Stores the current time moved back by the given number of seconds
    public final void saveInterAdTime(long secondsAgo) {
        SharedPreferences.Editor edit = getPreferences().edit();
        if (edit != null) {
            // With secondsAgo 0 this stores the current time; a negative value would store a time
            // in the future.
            edit.putLong(interAdTimeKey, System.currentTimeMillis() - secondsAgo * ((long) 1000));
            edit.apply();
        }
    }

    public final void saveRewardAdTime() {
        SharedPreferences.Editor edit = getPreferences().edit();
        if (edit != null) {
            // The reward time takes no offset and is always the moment of the call.
            edit.putLong(rewardAdTimeKey, System.currentTimeMillis());
            edit.apply();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

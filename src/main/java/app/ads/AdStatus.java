/*
 * Tracks ad clicks in a private SharedPreferences file: a click count and the time of the first
 * click in the current window. NativeAdListener.onAdClicked updates both values. isAdLimited
 * compares the count with AdConfig.INSTANCE.maxClickPerDay while the 18-hour window that began at
 * the first click is open.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradatro.player.SinoApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdStatus {
    public static final Companion Companion = new Companion(null);
    public static AdStatus instance = new AdStatus();

    public final String preferenceName;
    public final long clickWindowMillis;
    public final String clickTimeStampsKey;
    public final String clickCountKey;

    public AdStatus() {
        this.preferenceName = "main.app.ad.status.preference";
        // 1000 * 60 * 60 * 18 = 64,800,000 ms, which is 18 hours; the product fits in an int
        // before widening to long.
        this.clickWindowMillis = 1000 * 60 * 60 * 18;
        // Stores one long, the millis of the first click in the current window; the key is absent
        // before any click.
        this.clickTimeStampsKey = "main.app.ad.status.click.time.stamps.key";
        this.clickCountKey = "main.app.ad.status.click.count.key";
    }

    public final SharedPreferences getPrefs() {
        // Looked up from the application context on every call, so this class caches no
        // preferences reference.
        SharedPreferences prefs = SinoApplication.companion.getAppContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return prefs;
    }

    public final int getClickCount() {
        return getPrefs().getInt(clickCountKey, 0);
    }

    public final void setClickCount(int count) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (editor != null) {
            editor.putInt(clickCountKey, count);
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so a following getClickCount sees the new count.
            editor.apply();
        }
    }

    // The limit only applies within clickWindowMillis of the first recorded click.
    public final boolean isAdLimited() {
        // -1 marks that no click has been recorded. For example, with the first click at T, at T +
        // 19 h the window has passed and the result is false; at T + 2 h with a count of 5 and a
        // limit of 5, the result is true.
        long firstClickTime = getPrefs().getLong(clickTimeStampsKey, -1L);
        if (firstClickTime < 0) return false;
        if (System.currentTimeMillis() - firstClickTime > clickWindowMillis) return false;
        int count = getClickCount();
        return count >= AdConfig.INSTANCE.maxClickPerDay;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

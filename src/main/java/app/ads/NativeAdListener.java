/*
 * Ad listener for a native ad placed in a NativeAdLayout. A load failure is logged to Crashlytics
 * and hides both the layout and the optional companion view. Each click updates the click count
 * and first-click time in the AdStatus preferences. Once the count has reached
 * AdConfig.INSTANCE.maxClickPerDay within the 18-hour window, further clicks post an AdsOffEvent
 * on the default EventBus.
 */
package app.ads;

import android.content.SharedPreferences;
import android.view.View;

import app.ads.nativead.NativeAdLayout;
import app.reserved.AdsOffEvent;
import app.util.ViewUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

public final class NativeAdListener extends AdListener {
    public final NativeAdLayout nativeAdView;
    public final View adView;

    public NativeAdListener(NativeAdLayout nativeAdView, View adView) {
        this.nativeAdView = nativeAdView;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        String message = "load native ad failed : code = " + p0;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        FirebaseCrashlytics.getInstance().log("load native ad failed : code = " + p0);
        // Both views are hidden so no empty ad slot stays on screen; adView may be null and is
        // then skipped.
        ViewUtils.gone(nativeAdView);
        View view = adView;
        if (view != null) {
            ViewUtils.gone(view);
        }
    }

    // Counts the click and posts an event once the click limit is reached within the window.
    @Override
    public void onAdClicked() {
        AdStatus.instance.getClickCount();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // Starts true, and every branch except the over-limit one sets it to false, so only that
        // branch posts the event.
        boolean clickLimitReached = true;
        AdStatus status = AdStatus.instance;
        long firstClickTime = status.getPrefs().getLong(status.clickTimeStampsKey, -1L);
        // First recorded click: the count becomes 1 and the window starts now.
        if (firstClickTime < 0) {
            status.setClickCount(1);
            long currentTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = status.getPrefs().edit();
            if (editor != null) {
                editor.putLong(status.clickTimeStampsKey, currentTime);
                editor.apply();
                clickLimitReached = false;
            } else {
                clickLimitReached = false;
            }
        } else if (System.currentTimeMillis() - firstClickTime > status.clickWindowMillis) {
            status.setClickCount(1);
            long currentTime = System.currentTimeMillis();
            SharedPreferences.Editor edit = status.getPrefs().edit();
            if (edit != null) {
                edit.putLong(status.clickTimeStampsKey, currentTime);
                edit.apply();
                clickLimitReached = false;
            } else {
                clickLimitReached = false;
            }
        } else {
            // Inside the window the count always grows. With a limit of 5, clicks 2 to 5 raise it
            // to 5 without an event. The sixth click finds 5 >= 5, stores 6 and posts AdsOffEvent,
            // and each later click in the window posts again.
            int clickCount = status.getClickCount();
            if (clickCount >= AdConfig.INSTANCE.maxClickPerDay) {
                status.setClickCount(clickCount + 1);
            } else {
                status.setClickCount(clickCount + 1);
                clickLimitReached = false;
            }
        }
        if (clickLimitReached) {
            EventBus.getDefault().post(new AdsOffEvent());
        }
    }
}

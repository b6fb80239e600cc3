/*
 * Holds the app's ad timing and click-limit settings in one shared instance, INSTANCE. The
 * constructor seeds each field from SettingsStore, using built-in defaults where needed, and
 * writes the chosen value back. fetchRemoteConfig pulls and activates Firebase Remote Config. When
 * the fetched version_code is positive, it copies each value into both the fields and
 * SettingsStore and then runs the caller's callback. A failed fetch or a non-positive version_code
 * goes through retryFetch, which fetches again until the maxRetries budget is spent.
 * parseShowHours adds the hours from a dash-separated string to showHours, and the nested
 * HourSchedule wraps that hour list.
 */
package app.ads;

import app.settings.SettingsStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.util.ViewUtils;

import java.util.ArrayList;

public final class AdConfig {
    public static final Companion Companion;

    public boolean activeOnline;
    public boolean isRequiredDontShowAds;
    public String versionName;
    public int versionCode;
    /**
     * Default intervals are built as minute arithmetic: 60 * 5 = 300 for openAdSec and
     * interInterAdSec, and 60 * 2 + 30 = 150 for interInterAdFailSec.
     */
    public long rewardAdMinSec;
    public long openAdSec;
    public long interInterAdSec;
    public long interInterAdFailSec;
    public int rateOfItem;
    /**
     * Counts failed fetch attempts in the current round; retryFetch raises it, and both a
     * successful apply and an exhausted budget set it back to 0.
     */
    public int retryCount;
    /**
     * Set to 5 by the constructor and never changed, so it bounds the fetch attempts in one round.
     */
    public final int maxRetries;
    /**
     * Starts as an interim schedule, is replaced wholesale by the SettingsStore read in the
     * constructor, and is rebuilt from the remote string in fetchRemoteConfig.
     */
    public HourSchedule showHours;
    /**
     * Read by AdStatus.isAdLimited and NativeAdListener.onAdClicked as the click limit inside the
     * click window.
     */
    public int maxClickPerDay;

    /**
     * Copied from the remote key force_update_app_2 with no range check, so 0 is stored as is.
     */
    public int forceUpdateVersion;

    static {
        Companion = new Companion(null);
    }

    /**
     * Shared instance read by the other ad classes; constructing it calls
     * SettingsStore.Companion.getInstance() repeatedly, so the store must be usable when AdConfig
     * is first loaded.
     */
    public static AdConfig INSTANCE = new AdConfig();

    public AdConfig() {
        // These literal values are interim: the SettingsStore reads below overwrite every one
        // except versionName and maxRetries, which nothing later changes.
        this.versionName = "1.0.0";
        versionCode = 1;
        this.interInterAdSec = 60 * 5;
        this.interInterAdFailSec = 60 * 2 + 30;
        this.rewardAdMinSec = 60;
        this.openAdSec = 60 * 5;
        this.showHours = new HourSchedule();
        // Seeds the interim schedule with hour 20, passing a predicate that is true for an element
        // equal to 20.
        ViewUtils.addOnlyOne(this.showHours.hours, 20, new HourEqualsFilter(20));
        maxClickPerDay = 3;
        this.maxRetries = 5;
        rateOfItem = 5;

        // Every setting below follows one pattern: getValueOr is given a key, a type and a
        // default, putValue writes the result back under the same key, and the field takes it. The
        // default passed here is the current activeOnline, which is still false because nothing
        // has assigned it yet.
        boolean CHANGED_active_online_ = (boolean) SettingsStore.Companion.getInstance().getValueOr("active_online", boolean.class, this.activeOnline);
        SettingsStore.Companion.getInstance().putValue("active_online", CHANGED_active_online_);
        this.activeOnline = CHANGED_active_online_;

        // If the store yields the default, versionCode ends as 2 rather than the 1 assigned above.
        int version_code = (int) SettingsStore.Companion.getInstance().getValueOr("version_code", int.class, 2);
        SettingsStore.Companion.getInstance().putValue("version_code", version_code);
        versionCode = version_code;

        long interval_reward_ad_min = (long) SettingsStore.Companion.getInstance().getValueOr("interval_reward_ad_min", long.class, 60L);
        SettingsStore.Companion.getInstance().putValue("interval_reward_ad_min", interval_reward_ad_min);
        rewardAdMinSec = interval_reward_ad_min;

        long interval_open_ad_sec = (long) SettingsStore.Companion.getInstance().getValueOr("interval_open_ad_sec", long.class, 60L * 5L);
        SettingsStore.Companion.getInstance().putValue("interval_open_ad_sec", interval_open_ad_sec);
        openAdSec = interval_open_ad_sec;

        long interval_inter_ad_sec = (long) SettingsStore.Companion.getInstance().getValueOr("interval_inter_ad_sec", long.class, 60L * 5L);
        SettingsStore.Companion.getInstance().putValue("interval_inter_ad_sec", interval_inter_ad_sec);
        this.interInterAdSec = interval_inter_ad_sec;

        long interval_inter_ad_fail_sec = (long) SettingsStore.Companion.getInstance().getValueOr("interval_inter_ad_fail_sec", long.class, 60L * 2L + 30L);
        SettingsStore.Companion.getInstance().putValue("interval_inter_ad_fail_sec", interval_inter_ad_fail_sec);
        this.interInterAdFailSec = interval_inter_ad_fail_sec;

        // This value is written back to the store but copied into no field of this class.
        long interval_open_ad_fail_sec = (long) SettingsStore.Companion.getInstance().getValueOr("interval_open_ad_fail_sec", long.class, 60L * 2L + 30L);
        SettingsStore.Companion.getInstance().putValue("interval_open_ad_fail_sec", interval_open_ad_fail_sec);

        // The key force_update_app_2 matches the remote key read in fetchRemoteConfig, so a later
        // remote value replaces this one in the store.
        int force_update_app = (int) SettingsStore.Companion.getInstance().getValueOr("force_update_app_2", int.class, 0);
        SettingsStore.Companion.getInstance().putValue("force_update_app_2", force_update_app);
        forceUpdateVersion = force_update_app;

        // The default schedule is [20], the same single hour as the interim schedule above.
        HourSchedule hour_show_notification = SettingsStore.Companion.getInstance().getValueOr("hour_show_notification", HourSchedule.class, new HourSchedule(CollectionsKt.arrayListOf(20)));
        SettingsStore.Companion.getInstance().putValue("hour_show_notification", hour_show_notification);
        this.showHours = hour_show_notification;

        // The default of 5 here replaces the 3 assigned earlier in the constructor.
        int max_click_per_day = (int) SettingsStore.Companion.getInstance().getValueOr("max_click_per_day", int.class, 5);
        SettingsStore.Companion.getInstance().putValue("max_click_per_day", max_click_per_day);
        maxClickPerDay = max_click_per_day;

        int key_rate_of_item = (int) SettingsStore.Companion.getInstance().getValueOr("key_rate_of_item", int.class, 5);
        SettingsStore.Companion.getInstance().putValue("key_rate_of_item", key_rate_of_item);
        rateOfItem = key_rate_of_item;

        // key_admob_limit feeds isRequiredDontShowAds and defaults to false.
        boolean key_admob_limit = (boolean) SettingsStore.Companion.getInstance().getValueOr("key_admob_limit", boolean.class, false);
        SettingsStore.Companion.getInstance().putValue("key_admob_limit", key_admob_limit);
        this.isRequiredDontShowAds = key_admob_limit;
    }

    // Adds each hour of a "-" separated list to the schedule.
    public static final void parseShowHours(AdConfig config, String hours) {
        try {
            // Splits on "-" with case-sensitive matching and no limit. For example, "8-12-20"
            // gives ["8","12","20"], and "" gives [""].
            Iterable<String> parts = StringsKt.split(hours, new String[]{"-"}, false, 0);
            ArrayList<Integer> parsedHours = new ArrayList<>();
            for (String part : parts) {
                // Non-numeric pieces are dropped, so "8-x-20" yields 8 and 20. No 0 to 23 range
                // check is made, so "25" is kept.
                Integer parsedHour = StringsKt.toIntOrNull(part);
                if (parsedHour != null) {
                    parsedHours.add(parsedHour);
                }
            }
            for (int h : parsedHours) {
                // Adds to the existing config.showHours.hours list rather than a new one, so the
                // caller decides whether to start from an empty schedule.
                ViewUtils.addOnlyOne(config.showHours.hours, h, new HourEqualsPredicate(h));
            }
        } catch (Exception e) {
            e.getMessage();
            StackTraceElement caller = new Throwable().getStackTrace()[1];
        }
    }

    // Fetches again until maxRetries attempts are used up, then runs the callback.
    public static final void retryFetch(AdConfig config, Function0<Unit> callback) {
        // With maxRetries at 5, a round makes five fetch attempts. The first four failures raise
        // retryCount to 1 through 4, and each triggers another fetch. The fifth failure reaches 5,
        // resets the count and runs the callback.
        config.retryCount++;
        if (config.retryCount < config.maxRetries) {
            config.fetchRemoteConfig(callback);
        } else {
            config.retryCount = 0;
            // The callback still runs when retries are exhausted, so the caller continues with the
            // values the constructor loaded.
            if (callback != null) callback.invoke();
        }
    }

    /**
     * Returns at once and works asynchronously. callback runs after a successful apply or after
     * retries are exhausted, but not when an exception is thrown while values are being applied.
     */
    public final void fetchRemoteConfig(Function0<Unit> callback) {
        // fetch(0L) sets a zero minimum fetch interval, so cached values are not reused. activate
        // runs only if the fetch succeeded, and a failure in either step reaches onComplete as an
        // unsuccessful task.
        FirebaseRemoteConfig.getInstance().fetch(0L).onSuccessTask(new SuccessContinuation<Void, Boolean>() {
            @Override
            public Task<Boolean> then(Void unused) {
                return FirebaseRemoteConfig.getInstance().activate();
            }
        }).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    StackTraceElement caller = new Throwable().getStackTrace()[1];
                    // All keys are read before any is applied. getLong gives 0 and getString gives
                    // "" for a key with no value, and the checks below rely on that.
                    long newVersionCode = FirebaseRemoteConfig.getInstance().getLong("version_code");
                    long newRewardAdMin = FirebaseRemoteConfig.getInstance().getLong("interval_reward_ad_min");
                    long newOpenAdSec = FirebaseRemoteConfig.getInstance().getLong("interval_open_ad_sec");
                    long newInterAdSec = FirebaseRemoteConfig.getInstance().getLong("interval_inter_ad_sec");
                    long newInterAdFailSec = FirebaseRemoteConfig.getInstance().getLong("interval_inter_ad_fail_sec");
                    String hour_show_notification = FirebaseRemoteConfig.getInstance().getString("hour_show_notification");
                    long forceUpdate = FirebaseRemoteConfig.getInstance().getLong("force_update_app_2");
                    long maxClickPerDay = FirebaseRemoteConfig.getInstance().getLong("max_click_per_day");
                    long rateOfItem = FirebaseRemoteConfig.getInstance().getLong("key_rate_of_item");
                    // Flags arrive as numbers, and only exactly 1 means true, so 0 and 2 both give
                    // false. The remote key is active_online_2, while the store key is
                    // active_online.
                    boolean active_online = FirebaseRemoteConfig.getInstance().getLong("active_online_2") == 1;
                    boolean key_admob_limit = FirebaseRemoteConfig.getInstance().getLong("key_admob_limit") == 1;
                    long interval_open_ad_fail_sec = FirebaseRemoteConfig.getInstance().getLong("interval_open_ad_fail_sec");
                    // A non-positive version_code is treated as a failed load: it goes to
                    // retryFetch without touching any setting.
                    if (newVersionCode > 0) {
                        try {
                            // Narrowing to int keeps only the low 32 bits of the long.
                            int newVersion = (int) newVersionCode;
                            AdConfig config = AdConfig.this;
                            SettingsStore.Companion.getInstance().putValue("version_code", newVersion);
                            config.versionCode = newVersion;
                            // Intervals are applied only when positive, so a missing or 0 remote
                            // value keeps the current setting.
                            if (newRewardAdMin > 0) {
                                config = AdConfig.this;
                                SettingsStore.Companion.getInstance().putValue("interval_reward_ad_min", newRewardAdMin);
                                config.rewardAdMinSec = newRewardAdMin;
                            }
                            if (newOpenAdSec > 0) {
                                config = AdConfig.this;
                                SettingsStore.Companion.getInstance().putValue("interval_open_ad_sec", newOpenAdSec);
                                config.openAdSec = newOpenAdSec;
                            }
                            if (newInterAdSec > 0) {
                                config = AdConfig.this;
                                SettingsStore.Companion.getInstance().putValue("interval_inter_ad_sec", newInterAdSec);
                                config.interInterAdSec = newInterAdSec;
                            }
                            if (newInterAdFailSec > 0) {
                                config = AdConfig.this;
                                SettingsStore.Companion.getInstance().putValue("interval_inter_ad_fail_sec", newInterAdFailSec);
                                config.interInterAdFailSec = newInterAdFailSec;
                            }
                            if (interval_open_ad_fail_sec > 0) {
                                config = AdConfig.this;
                                SettingsStore.Companion.getInstance().putValue("interval_open_ad_fail_sec", interval_open_ad_fail_sec);
                            }
                            // Unlike the intervals, force_update_app_2 is applied even when it is
                            // 0.
                            int newForceUpdate = (int) forceUpdate;
                            config = AdConfig.this;
                            SettingsStore.Companion.getInstance().putValue("force_update_app_2", newForceUpdate);
                            config.forceUpdateVersion = newForceUpdate;
                            config = AdConfig.this;
                            // A non-empty string replaces the schedule with an empty one before
                            // parsing. An empty string keeps the old schedule, and parsing "" adds
                            // nothing, so the previous hours are saved back unchanged.
                            if (hour_show_notification.length() > 0) {
                                config.showHours = new HourSchedule(new ArrayList<Integer>());
                            }
                            AdConfig.parseShowHours(config, hour_show_notification);
                            SettingsStore.Companion.getInstance().putValue("hour_show_notification", config.showHours);
                            config = AdConfig.this;
                            // Floored at 3: a remote 0 becomes 3, and a remote 7 stays 7.
                            int newMaxClick = Math.max(3, (int) maxClickPerDay);
                            SettingsStore.Companion.getInstance().putValue("max_click_per_day", newMaxClick);
                            config.maxClickPerDay = newMaxClick;
                            config = AdConfig.this;
                            // Uses the same floor of 3 as the click limit.
                            int newRate = Math.max(3, (int) rateOfItem);
                            SettingsStore.Companion.getInstance().putValue("key_rate_of_item", newRate);
                            config.rateOfItem = newRate;
                            config = AdConfig.this;
                            SettingsStore.Companion.getInstance().putValue("active_online", active_online);
                            config.activeOnline = active_online;
                            config = AdConfig.this;
                            SettingsStore.Companion.getInstance().putValue("key_admob_limit", key_admob_limit);
                            config.isRequiredDontShowAds = key_admob_limit;
                            config = AdConfig.this;
                            // Resets the retry budget so the next fetch round again gets five
                            // attempts.
                            config.retryCount = 0;
                            int currentForceUpdate = AdConfig.this.forceUpdateVersion;
                            int currentForceUpdateAgain = AdConfig.this.forceUpdateVersion;
                            int currentVersionCode = AdConfig.this.versionCode;
                            String currentVersionName = AdConfig.this.versionName;
                            long currentRewardAdMin = AdConfig.this.rewardAdMinSec;
                            long currentOpenAdSec = AdConfig.this.openAdSec;
                            long currentInterAdSec = AdConfig.this.interInterAdSec;
                            Function0 function0 = callback;
                            if (function0 != null) {
                                Unit unit = (Unit) function0.invoke();
                            }
                        } catch (Exception exception) {
                            // ignored
                        }
                    } else {
                        AdConfig.retryFetch(AdConfig.this, callback);
                    }
                } else {
                    // Reached when the fetch or the activation failed.
                    AdConfig.retryFetch(AdConfig.this, callback);
                    StackTraceElement caller = new Throwable().getStackTrace()[1];
                }
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Wraps the mutable hour list that the constructor and parseShowHours fill and SettingsStore
     * stores.
     */
    public static final class HourSchedule {
        public ArrayList<Integer> hours;

        public HourSchedule(ArrayList<Integer> hours) {
            super();
            this.hours = hours;
        }

        /**
         * When bit 1 of mask is set, the hours argument is ignored and a new empty list is used.
         * For example, mask 1 gives [] whatever hours holds.
         */
        public HourSchedule(ArrayList hours, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new ArrayList() : hours);
        }

        /**
         * Produces an empty hour list by calling the mask constructor with mask 1.
         */
        public HourSchedule() {
            this(null, 1, null);
        }
    }

}

/*
 * Runs the launch screen: init configures and starts the AppLovin SDK, requests remote ad
 * settings, then observes the view model's theme signal. Each emission picks the app night mode,
 * from the system setting on first launch and from the saved theme afterwards. It then either runs
 * the permission check directly or, for the first ad provider, may load an app-open ad first. That
 * ad is skipped when ads are limited or one was shown within openAdSec seconds. The view model
 * comes from Koin through a lazy built in the constructor.
 */
package com.dradatro.player.uimodule.uisplash;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.ads.AdConfig;
import app.ads.AdShowTimeStore;
import app.ads.AdStatus;
import app.ads.AppAdHolder;
import app.ads.RewardedAdLoader;
import app.settings.PlayerSettings;
import app.settings.SettingsStore;
import app.ui.binding.AnimationRowBinding;
import app.ads.ui.BaseAdActivity;
import app.splash.PermissionCheckAction;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.dradatro.player.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseAdActivity {
    /**
     * Runtime permission names for external storage read and write, fixed at construction.
     */
    public final String[] permissions;
    /**
     * Resolves SplashViewModel through Koin on first getValue; LazyThreadSafetyMode.NONE means no
     * locking, so it must only be read on one thread, here the main thread inside init.
     */
    public final Lazy viewModelLazy;

    public SplashActivity() {
        SplashActivityScopeFactory splashScope = new SplashActivityScopeFactory(this);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SplashViewModelLazyProvider(this, null, null, splashScope, null));
        this.permissions = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        };
    }

    @Override
    public void init() {
        AppLovinSdk instance = AppLovinSdk.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "AppLovinSdk.getInstance(this)");
        instance.setMediationProvider("max");
        AppLovinSdkSettings settings = com.applovin.sdk.AppLovinSdk.getInstance(this).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "AppLovinSdk.getInstance(this).settings");
        settings.setMuted(true);
        // The rest of init does not depend on this callback and continues straight on.
        com.applovin.sdk.AppLovinSdk.getInstance(this).initializeSdk(AppLovinInitListener.INSTANCE);
        Objects.requireNonNull(AdConfig.Companion);
        // The fetch callback does nothing, so the interval check further down uses whatever
        // openAdSec AdConfig holds when the theme signal arrives.
        AdConfig.INSTANCE.fetchRemoteConfig(UnitProvider.INSTANCE);
        SplashViewModel viewModel = (SplashViewModel) viewModelLazy.getValue();
        // Tied to this activity's lifecycle; every emission runs the theme choice and then the ad
        // or permission flow, whatever the emitted value.
        viewModel.getThemeInitialized().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                Boolean value2 = value;
                PlayerSettings.Companion settingsCompanion = PlayerSettings.Companion;
                PlayerSettings playerSettings = PlayerSettings.INSTANCE;
                Objects.requireNonNull(playerSettings);
                SettingsStore.Companion settingsAccessor = SettingsStore.Companion;
                Objects.requireNonNull(settingsAccessor);
                // Reads false when never stored, so the system-theme branch runs only until the
                // flag is written at the end of it.
                boolean firstTheme = settingsAccessor.getInstance().getValueOr("KEY_CONFIG_FIRST_THEME", Boolean.TYPE, Boolean.FALSE).booleanValue();
                if (!firstTheme) {
                    // First launch: follow the system night mode
                    Resources resources = SplashActivity.this.getResources();
                    Configuration configuration = resources != null ? resources.getConfiguration() : null;
                    int currentNightMode = 0;
                    if (configuration != null) {
                        // The mask 48 keeps the night bits (UI_MODE_NIGHT_MASK); 32 is
                        // UI_MODE_NIGHT_YES and 16 is UI_MODE_NIGHT_NO, and a missing
                        // configuration leaves 0.
                        currentNightMode = Integer.valueOf(configuration.uiMode & 48).intValue();
                    }
                    // Example: a dark system setting gives 32 and chooses DEFAULT with
                    // MODE_NIGHT_YES (2); 16, or anything else such as 0, chooses LIGHT with
                    // MODE_NIGHT_NO (1).
                    if (currentNightMode != 32) {
                        if (currentNightMode != 16) {
                            StackTraceElement element = new Throwable().getStackTrace()[1];
                            Objects.requireNonNull(PlayerSettings.Theme.Companion);
                            PlayerSettings.Theme light = PlayerSettings.Theme.LIGHT;
                            playerSettings.setTheme(light);
                            AppCompatDelegate.setDefaultNightMode(1);
                        } else {
                            Objects.requireNonNull(PlayerSettings.Theme.Companion);
                            PlayerSettings.Theme light2 = PlayerSettings.Theme.LIGHT;
                            playerSettings.setTheme(light2);
                            AppCompatDelegate.setDefaultNightMode(1);
                            StackTraceElement element = new Throwable().getStackTrace()[1];
                        }
                    } else {
                        StackTraceElement element = new Throwable().getStackTrace()[1];
                        Objects.requireNonNull(PlayerSettings.Theme.Companion);
                        PlayerSettings.Theme defaultTheme = PlayerSettings.Theme.DEFAULT;
                        playerSettings.setTheme(defaultTheme);
                        AppCompatDelegate.setDefaultNightMode(2);
                    }
                    settingsAccessor.getInstance().putValue("KEY_CONFIG_FIRST_THEME", Boolean.TRUE);
                } else {
                    // Later launches take night mode from the saved theme's showArtwork flag: true
                    // gives MODE_NIGHT_YES (2), false gives MODE_NIGHT_NO (1).
                    if (playerSettings.getTheme().showArtwork) {
                        AppCompatDelegate.setDefaultNightMode(2);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(1);
                    }
                }
                SplashActivity splashActivity = SplashActivity.this;
                PermissionCheckAction action = new PermissionCheckAction(SplashActivity.this);
                Objects.requireNonNull(splashActivity);
                Intrinsics.checkNotNullParameter(splashActivity, "activity");
                Intrinsics.checkNotNullParameter(action, "actions");
                // Ordinal 0 takes the app-open ad path, ordinal 1 runs the permission action at
                // once, and any other ordinal runs neither branch.
                int ordinal = splashActivity.adProvider.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        action.invoke();
                    }
                } else {
                    Objects.requireNonNull(AppAdHolder.Companion);
                    // Created on first use and kept in the static field, so later passes in the
                    // same process reuse it.
                    if (AppAdHolder.instance == null) {
                        AppAdHolder.instance = new AppAdHolder();
                    }
                    if (AppAdHolder.instance != null) {
                        Intrinsics.checkNotNullParameter(splashActivity, "activity");
                        Intrinsics.checkNotNullParameter(action, "action");
                        // Skip the app-open ad when ads are off or one was shown within the configured interval
                        boolean showAd = true;
                        Objects.requireNonNull(AdStatus.Companion);
                        if (!AdStatus.instance.isAdLimited()) {
                            Objects.requireNonNull(AdShowTimeStore.Companion);
                            AdShowTimeStore timeStore = AdShowTimeStore.instance;
                            // -1 is the default when no app-open ad time has been stored, which
                            // skips the interval check and lets the ad show.
                            long lastShown = timeStore.getPreferences().getLong(timeStore.openAppAdTimeKey, -1L);
                            if (lastShown >= 0L) {
                                Objects.requireNonNull(AdConfig.Companion);
                                // Example: openAdSec 30 gives 30000 ms; an ad stored 20000 ms ago
                                // falls within it and is skipped, one from 45000 ms ago is shown.
                                // Math.abs measures a stored time in the future by its distance
                                // too.
                                long interval = AdConfig.INSTANCE.openAdSec * 1000L;
                                if (Math.abs(System.currentTimeMillis() - lastShown) <= interval) {
                                    showAd = false;
                                }
                            }
                        } else {
                            showAd = false;
                        }
                        if (!showAd) {
                            action.invoke();
                        } else {
                            // In this branch the action is not invoked here; it is handed to the
                            // load callback together with the activity.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            String adUnitId = splashActivity.getString(R.string.ad_open_app_id);
                            Intrinsics.checkNotNullExpressionValue(adUnitId, "if(IS_DEBUG_ADS) activit\u2026(R.string.ad_open_app_id)");
                            RewardedAdLoader loadListener = new RewardedAdLoader(action, splashActivity);
                            AppOpenAd.load(splashActivity, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadListener);
                        }
                    }
                }
            }
        });
    }

    /**
     * Empty override without super, so the back key does not close the splash screen while setup
     * and the ad step run.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The splash screen opts out of the base activity's interstitial and rewarded ads; only the
     * app-open ad step applies here.
     */
    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    @Override
    public boolean isRewardedEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The binding built below holds no background or overlay image view, so both getters return
     * null.
     */
    @Override
    public AppCompatImageView getBackgroundView() {
        return null;
    }

    @Override
    public AppCompatImageView getOverlayView() {
        return null;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The root is cast to LinearLayoutCompat further down, so the layout's root element must
        // be that type.
        View view = layoutInflater.inflate(R.layout.activity_splash, null, false);
        LottieAnimationView progressLoading = (LottieAnimationView) view.findViewById(R.id.progressLoading);
        // A layout lacking progressLoading fails at once with the resource name in the message
        // instead of yielding a binding with a null view.
        if (progressLoading == null) {
            String resourceName = view.getResources().getResourceName(R.id.progressLoading);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        AnimationRowBinding inflate = new AnimationRowBinding((LinearLayoutCompat) view, progressLoading);
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivitySplashBinding.inflate(inflater)");
        return inflate;
    }
}

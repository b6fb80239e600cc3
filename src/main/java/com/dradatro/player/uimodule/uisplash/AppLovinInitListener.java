/*
 * Receives the AppLovin SDK's initialization callback; SplashActivity passes the single INSTANCE
 * to initializeSdk, and nothing in the splash flow waits on it.
 */
package com.dradatro.player.uimodule.uisplash;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final AppLovinInitListener INSTANCE = new AppLovinInitListener();

    @Override
    // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Throws if the SDK ever reports a null configuration.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        String countryCode = configuration.getCountryCode();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}

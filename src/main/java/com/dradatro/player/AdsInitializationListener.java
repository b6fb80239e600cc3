/*
 * Shared, stateless callback handed to MobileAds.initialize; the SDK calls it once initialization
 * finishes, so the mute flag and test-device list apply only to ad requests made after that point.
 */
package com.dradatro.player;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.List;

// Mutes app audio and applies the request configuration once ads are initialized
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        MobileAds.setAppMuted(true);
        List deviceIds = Collections.singletonList("YOUR_TEST_DEVICE_ID");
        // Builds a configuration holding only the test-device list and sets it globally, replacing
        // any configuration set earlier.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }
}

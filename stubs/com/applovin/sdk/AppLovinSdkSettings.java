// A stand-in for com.applovin.sdk.AppLovinSdkSettings (AppLovin MAX SDK), which is not served.
// Keeps the mute flag; nothing plays.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}

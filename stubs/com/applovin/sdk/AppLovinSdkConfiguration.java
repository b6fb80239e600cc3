// A stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin MAX SDK), which is not served.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}

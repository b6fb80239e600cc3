// A stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK), which is not served. Only a type: no ad is
// ever loaded.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}

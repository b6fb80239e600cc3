// A stand-in for com.applovin.mediation.MaxReward (AppLovin MAX SDK), which is not served. Only a type: no
// reward is ever given.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}

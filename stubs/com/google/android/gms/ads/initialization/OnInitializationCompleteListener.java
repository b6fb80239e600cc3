// A stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google Mobile Ads
// SDK), which is not served.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

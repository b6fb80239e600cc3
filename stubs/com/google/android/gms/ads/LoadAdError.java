// A stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK), which is not served.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

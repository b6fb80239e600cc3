// A stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads SDK), which is not
// served. A plain value with the defaults.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
        public Builder() {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}

// A stand-in for com.google.android.gms.ads.initialization.AdapterStatus (Google Mobile Ads SDK), which is not
// served. Only a type: no adapter is ever reported.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
}

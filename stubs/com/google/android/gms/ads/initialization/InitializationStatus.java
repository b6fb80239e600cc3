// A stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads SDK), which
// is not served. The stand-in MobileAds answers with an empty map.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}

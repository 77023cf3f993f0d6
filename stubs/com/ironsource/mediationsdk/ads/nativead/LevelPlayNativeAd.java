// Stand-in for IronSource's LevelPlayNativeAd: only what the app's merged dispatchers use; the SDK lambda bodies do nothing here.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder, AdInfo info) {
    }

    public static void c(LevelPlayNativeAd ad) {
    }
}

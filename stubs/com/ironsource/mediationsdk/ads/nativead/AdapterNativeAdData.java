// Stand-in for IronSource's AdapterNativeAdData: only a type the app's merged dispatchers cast to.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}

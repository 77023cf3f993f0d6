// Stand-in for IronSource's AdapterNativeAdViewBinder: only a type the app's merged dispatchers cast to.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}

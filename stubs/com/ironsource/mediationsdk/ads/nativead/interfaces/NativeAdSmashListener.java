// Stand-in for IronSource's NativeAdSmashListener: only a type the app's merged dispatchers cast to.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}

// Stand-in for AppLovin's MaxNativeAd: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}

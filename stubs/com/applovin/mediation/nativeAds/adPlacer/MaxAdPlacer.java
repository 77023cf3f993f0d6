// Stand-in for AppLovin's MaxAdPlacer: only what the app's merged dispatchers use (a type to cast to; its SDK lambda does nothing here).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}

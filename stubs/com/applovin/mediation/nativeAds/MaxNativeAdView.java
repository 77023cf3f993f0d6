// Stand-in for AppLovin's MaxNativeAdView: only what the app's merged dispatchers use (a type to cast to; its SDK lambdas do nothing here).
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }

    public static void c(MaxNativeAdView view) {
    }
}

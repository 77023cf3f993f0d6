// Stand-in for AppLovin's MaxNativeAdListener: only what the bundled callback task uses (a type to hold and pass on).
package com.applovin.mediation.nativeAds;

public interface MaxNativeAdListener {
}

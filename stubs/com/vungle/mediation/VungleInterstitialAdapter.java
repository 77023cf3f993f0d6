// Stand-in for the AdMob Vungle interstitial/banner adapter: holds the listeners AdMob gives it (k: interstitial, j: banner).
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class VungleInterstitialAdapter {
    private MediationInterstitialListener interstitialListener;
    private MediationBannerListener bannerListener;

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.interstitialListener;
    }

    public static MediationBannerListener j(VungleInterstitialAdapter adapter) {
        return adapter.bannerListener;
    }
}

// Stand-in for Google Mobile Ads' MediationInterstitialListener: an interstitial adapter's events.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
    void onAdOpened(Object adapter);

    void onAdClosed(Object adapter);

    void onAdFailedToLoad(Object adapter, AdError error);

    void onAdLeftApplication(Object adapter);
}

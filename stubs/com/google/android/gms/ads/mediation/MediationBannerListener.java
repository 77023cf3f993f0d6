// Stand-in for Google Mobile Ads' MediationBannerListener: a banner adapter's events.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationBannerListener {
    void onAdOpened(Object adapter);

    void onAdFailedToLoad(Object adapter, AdError error);

    void onAdLeftApplication(Object adapter);
}

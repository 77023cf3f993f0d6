// Stand-in for the AdMob Vungle mediation adapter: turns a Vungle error into an AdError.
package com.google.ads.mediation.vungle;

import ads.AdException;
import com.google.android.gms.ads.AdError;

public final class VungleMediationAdapter {
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    private VungleMediationAdapter() {
    }

    /** The Vungle error (the app's ads.AdException) as an AdError whose message is the error's text. */
    public static AdError getAdError(AdException vungleError) {
        return new AdError(0, vungleError.getMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}

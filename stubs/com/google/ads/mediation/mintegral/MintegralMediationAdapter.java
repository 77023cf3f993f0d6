// Stand-in for the AdMob Mintegral mediation adapter: holds the Mintegral SDK it initializes.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public final class MintegralMediationAdapter {
    public static final MBridgeSDK a = new MBridgeSDK();

    private MintegralMediationAdapter() {
    }
}

// Stand-in for the AdMob Mintegral adapter's MintegralConstants: builds its SDK errors.
package com.google.ads.mediation.mintegral;

import com.google.android.gms.ads.AdError;

public final class MintegralConstants {
    public static final String MINTEGRAL_SDK_ERROR_DOMAIN = "com.mbridge.msdk";

    private MintegralConstants() {
    }

    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, MINTEGRAL_SDK_ERROR_DOMAIN);
    }
}

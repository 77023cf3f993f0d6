/*
 * Static handlers for interstitial ad events that ignore the listener passed in. Each one only
 * checks that its ad info, plus the error for a failed show, is non-null, and throws if it is
 * null.
 */
package app.ads.levelplay;

import kotlin.jvm.internal.Intrinsics;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public abstract class LevelPlayInterstitialCallbacks {
    public static void onAdLoaded(LevelPlayInterstitialAdListener delegate, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }

    public static void onAdShown(LevelPlayInterstitialAdListener delegate, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }

    /**
     * Both arguments are checked, error first, so a call where both are null reports the error
     * parameter.
     */
    public static void onAdShowFailed(LevelPlayInterstitialAdListener delegate, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }

    public static void onAdClosed(LevelPlayInterstitialAdListener delegate, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }
}

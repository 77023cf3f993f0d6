package app.ads.levelplay;

import ads.checks.Checks;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public abstract class LevelPlayInterstitialCallbacks {
    public static void onAdLoaded(LevelPlayInterstitialAdListener delegate, LevelPlayAdInfo adInfo) {
        Checks.checkNotNullParameter(adInfo, "adInfo");
    }

    public static void onAdShown(LevelPlayInterstitialAdListener delegate, LevelPlayAdInfo adInfo) {
        Checks.checkNotNullParameter(adInfo, "adInfo");
    }

    public static void onAdShowFailed(LevelPlayInterstitialAdListener delegate, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        Checks.checkNotNullParameter(error, "error");
        Checks.checkNotNullParameter(adInfo, "adInfo");
    }

    public static void onAdClosed(LevelPlayInterstitialAdListener delegate, LevelPlayAdInfo adInfo) {
        Checks.checkNotNullParameter(adInfo, "adInfo");
    }
}

package ads.levelplay.banner;

import checks.Checks;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

public abstract class BannerAdEvents {

    public static void onAdLoaded(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Checks.checkNotNull(adInfo, "adInfo");
    }

    public static void onAdDisplayed(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Checks.checkNotNull(adInfo, "adInfo");
    }

    public static void onAdLoadFailed(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo, LevelPlayAdError error) {
        Checks.checkNotNull(adInfo, "adInfo");
        Checks.checkNotNull(error, "error");
    }

    public static void onAdClicked(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Checks.checkNotNull(adInfo, "adInfo");
    }

    public static void onAdCollapsed(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Checks.checkNotNull(adInfo, "adInfo");
    }

    public static void onAdExpanded(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Checks.checkNotNull(adInfo, "adInfo");
    }
}

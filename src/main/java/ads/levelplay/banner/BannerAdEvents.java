/*
 * Static hooks matching the LevelPlay banner listener events. Each one only checks its arguments
 * with Kotlin's Intrinsics.checkNotNull, which throws a NullPointerException naming the argument
 * when it is null, and does nothing else; the listener argument is not checked.
 */
package ads.levelplay.banner;


import kotlin.jvm.internal.Intrinsics;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

public abstract class BannerAdEvents {

    public static void onAdLoaded(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }

    public static void onAdDisplayed(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }

    public static void onAdLoadFailed(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo, LevelPlayAdError error) {
        // Both the ad info and the error must be non-null; the ad info is checked first.
        Intrinsics.checkNotNull(adInfo, "adInfo");
        Intrinsics.checkNotNull(error, "error");
    }

    public static void onAdClicked(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }

    public static void onAdCollapsed(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }

    public static void onAdExpanded(LevelPlayBannerAdViewListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }
}

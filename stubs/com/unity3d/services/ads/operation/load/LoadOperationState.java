// Stand-in for Unity Ads' internal LoadOperationState: only the lambda bodies the app's dispatcher and the bundled LoadTask call; the SDK work is not rebuilt, so they do nothing.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public static void a(LoadOperationState owner) {
    }

    public static void b(LoadOperationState owner, UnityAds.UnityAdsLoadError error, String message) {
    }
}

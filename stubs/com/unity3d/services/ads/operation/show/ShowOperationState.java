// Stand-in for Unity Ads' internal ShowOperationState: only the lambda body (c) the bundled ShowErrorTask calls; the SDK work is not rebuilt, so it does nothing.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void c(ShowOperationState owner, UnityAds.UnityAdsShowError error, String message) {
    }
}

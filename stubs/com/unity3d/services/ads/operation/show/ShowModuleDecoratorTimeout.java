// Stand-in for Unity Ads' internal ShowModuleDecoratorTimeout: only the lambda body (a) the bundled ShowErrorTask calls; the SDK work is not rebuilt, so it does nothing.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowModuleDecoratorTimeout {
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
    }
}

// Stand-in for Unity Ads' internal LoadOperationState: only the lambda body the app's dispatcher calls; the SDK work is not rebuilt, so it does nothing.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
   public static void b(LoadOperationState owner, UnityAds.UnityAdsLoadError error, String message) {
   }
}

// Stand-in for Unity Ads' internal UnityAdsImplementation: only the lambda bodies the app's dispatchers call; the SDK work is not rebuilt, so they do nothing.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    public static void a(IUnityAdsLoadListener listener, String placementId) {
    }

    public static void b(IUnityAdsTokenListener listener) {
    }
}

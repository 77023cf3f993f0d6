// Stand-in for Unity Ads' IUnityAdsTokenListener: only a type to cast to.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}

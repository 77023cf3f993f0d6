// Stand-in for Unity Ads' UnityAdsShowOptions: no options are read by the stand-in.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}

// Stand-in for IronSource's InterstitialAdLoader: only the lambda body (b) the bundled AdLoadTask calls; the SDK work behind it is not rebuilt, so it does nothing.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.bm;

public class InterstitialAdLoader {
    public static void b(bm request) {
    }
}

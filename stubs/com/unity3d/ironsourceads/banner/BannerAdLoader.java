// Stand-in for IronSource's BannerAdLoader: only the lambda body (b) the bundled AdLoadTask calls; the SDK work behind it is not rebuilt, so it does nothing.
package com.unity3d.ironsourceads.banner;

import com.ironsource.bm;

public class BannerAdLoader {
    public static void b(bm request) {
    }
}

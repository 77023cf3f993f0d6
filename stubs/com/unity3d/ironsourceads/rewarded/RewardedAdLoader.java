// Stand-in for IronSource's RewardedAdLoader: only the lambda body (b) the bundled AdLoadTask calls; the SDK work behind it is not rebuilt, so it does nothing.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.bm;

public class RewardedAdLoader {
    public static void b(bm request) {
    }
}

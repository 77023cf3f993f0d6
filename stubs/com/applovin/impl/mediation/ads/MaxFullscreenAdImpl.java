// Stand-in for an internal AppLovin SDK class (R8 name MaxFullscreenAdImpl): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;

public class MaxFullscreenAdImpl {
    public static void j(MaxFullscreenAdImpl owner, Activity activity, Context context, com.applovin.impl.mediation.d.b_2 state) {
    }

    public static void c(MaxFullscreenAdImpl owner, String first, String second, Activity activity) {
    }
}

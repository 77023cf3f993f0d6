// Stand-in for an internal AppLovin SDK class (R8 name b1_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.app.Activity;
import androidx.browser.customtabs.CustomTabsSession;
import java.util.List;

public class b1_2 {
    public static void a(b1_2 owner, com.applovin.impl.sdk.ad.b_2 ad, CustomTabsSession session) {
    }

    public static void b(b1_2 owner, List<?> urls, CustomTabsSession session) {
    }

    public static void c(b1_2 owner, com.applovin.impl.adview.a_2 adView, Activity activity, String url) {
    }
}

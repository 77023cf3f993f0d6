// Stand-in for an internal AppLovin SDK class (R8 name h2_2): only the members the app's merged dispatchers and the bundled callback tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class h2_2 {
    public static void c(h2_2 owner, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }

    public static void d(h2_2 owner, Context context, long timestamp) {
    }

    public static void g(h2_2 owner, Context context, ViewGroup container, AppLovinFullscreenAdViewObserver observer, long timestamp) {
    }
}

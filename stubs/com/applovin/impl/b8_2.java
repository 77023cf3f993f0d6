// Stand-in for an internal AppLovin SDK class (R8 name b8_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.webkit.WebView;
import com.applovin.sdk.AppLovinPostbackListener;

public class b8_2 {
    public static void a(b8_2 owner, WebView webView) {
    }

    public static void c(b8_2 owner, String value) {
    }

    public static void e(b8_2 owner, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
    }
}

// Stand-in for AppLovin's AppLovinFullscreenActivity: only what the app's merged dispatchers use (a type to cast to; its SDK lambdas do nothing here).
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity) {
    }

    public static void b(AppLovinFullscreenActivity activity, Long time) {
    }
}

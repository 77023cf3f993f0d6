// Stand-in for AppLovin's AppLovinAdView: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}

// Stand-in for AppLovin's AppLovinFullscreenAdViewObserver: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}

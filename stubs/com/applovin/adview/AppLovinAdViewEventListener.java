// Stand-in for AppLovin's AppLovinAdViewEventListener: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}

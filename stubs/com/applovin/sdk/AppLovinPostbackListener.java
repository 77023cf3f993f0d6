// Stand-in for AppLovin's AppLovinPostbackListener: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}

// Stand-in for AppLovin's AppLovinAdViewDisplayErrorCode: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}

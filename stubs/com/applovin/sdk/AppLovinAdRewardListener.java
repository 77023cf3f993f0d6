// Stand-in for AppLovin's AppLovinAdRewardListener: only what the bundled callback tasks use (a type to hold and pass on).
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}

// Stand-in for AppLovin's AppLovinSdk: only what the bundled init task uses (its init listener type).
package com.applovin.sdk;

public final class AppLovinSdk {
    private AppLovinSdk() {
    }

    public interface SdkInitializationListener {
    }
}

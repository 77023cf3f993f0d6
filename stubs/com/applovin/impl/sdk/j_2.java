// Stand-in for an internal AppLovin SDK class (R8 name j_2): only the members the app's merged dispatchers and the bundled init tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public class j_2 {
    public static void h(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void t(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void j(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void b(j_2 sdk, String value) {
    }

    public static void m(j_2 sdk, String value) {
    }

    public static void n(j_2 sdk, String value) {
    }
}

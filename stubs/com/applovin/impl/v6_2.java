// Stand-in for an internal AppLovin SDK class (R8 name v6_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class v6_2 {
    public static void a(v6_2 owner, com.applovin.impl.sdk.j_2 sdk, d2_2 item, j2_2 state) {
    }
}

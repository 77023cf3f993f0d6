// Stand-in for an internal AppLovin SDK class (R8 name b4): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class b4 {
    public static void r(b4 owner, boolean force) {
    }
}

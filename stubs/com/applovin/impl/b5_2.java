// Stand-in for an internal AppLovin SDK class (R8 name b5_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class b5_2 {
    public static void e(b5_2 owner, d3_2 result) {
    }
}

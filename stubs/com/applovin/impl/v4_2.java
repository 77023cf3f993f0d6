// Stand-in for an internal AppLovin SDK class (R8 name v4_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class v4_2 {
    public static void b(v4_2 owner) {
    }
}

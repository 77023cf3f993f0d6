// Stand-in for an internal AppLovin SDK class (R8 name c5_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class c5_2 {
    public static void e(c5_2 owner) {
    }
}

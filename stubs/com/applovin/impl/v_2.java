// Stand-in for an internal AppLovin SDK class (R8 name v_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class v_2 {
    public static void k(v_2 owner) {
    }
}

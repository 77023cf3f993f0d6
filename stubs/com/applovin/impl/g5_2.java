// Stand-in for an internal AppLovin SDK class (R8 name g5_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class g5_2 {
    public static void e(g5_2 owner, u4_2 item, t4_2.a_2 state) {
    }
}

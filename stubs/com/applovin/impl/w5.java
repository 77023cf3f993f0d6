// Stand-in for an internal AppLovin SDK class (R8 name w5): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class w5 {
    public static void e(w5 owner) {
    }
}

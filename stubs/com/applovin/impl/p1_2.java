// Stand-in for an internal AppLovin SDK class (R8 name p1_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.view.View;

public class p1_2 {
    public static void i(p1_2 owner, View view) {
    }

    public static void e(p1_2 owner) {
    }
}

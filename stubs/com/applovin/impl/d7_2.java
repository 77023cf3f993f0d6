// Stand-in for an internal AppLovin SDK class (R8 name d7_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.content.Context;

public class d7_2 {
    public static void c(Context context, String value) {
    }
}

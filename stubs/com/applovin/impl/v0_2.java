// Stand-in for an internal AppLovin SDK class (R8 name v0_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.app.Activity;

public class v0_2 {
    public static void b(v0_2 owner, r0 item, Activity activity) {
    }
}

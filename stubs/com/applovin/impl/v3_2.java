// Stand-in for an internal AppLovin SDK class (R8 name v3_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class v3_2 {
    public static void b(v3_2 owner, View view, List<?> items) {
    }

    public static void c(v3_2 owner, String value, Runnable then) {
    }
}

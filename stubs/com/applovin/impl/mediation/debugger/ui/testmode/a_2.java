// Stand-in for an internal AppLovin SDK class (R8 name a_2, the test-mode screen): only the click bodies the bundled TestModeClickListener calls; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void a(a_2 owner, View view) {
    }

    public static void b(a_2 owner, View view) {
    }

    public static void c(a_2 owner, View view) {
    }

    public static void d(a_2 owner, View view) {
    }
}

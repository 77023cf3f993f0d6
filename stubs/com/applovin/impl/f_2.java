// Stand-in for an internal AppLovin SDK class (R8 name f_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class f_2 {
    public static void a(f_2 owner, f_2.b_2 item, String first, String second) {
    }

    public static final class b_2 {
    }
}

// Stand-in for an internal AppLovin SDK class (R8 name j4_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class j4_2 {
    public static void d(j4_2 owner, Executor executor, j4_2.b_2 task) {
    }

    public static final class b_2 {
    }
}

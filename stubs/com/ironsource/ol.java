// Stand-in for an internal IronSource SDK class (R8 name ol): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class ol {
    public static void f(ol owner, LevelPlayAdInfo adInfo) {
    }

    public static void g(ol owner, LevelPlayAdInfo adInfo) {
    }

    public static void h(ol owner) {
    }

    public static void i(ol owner) {
    }
}

// Stand-in for an internal IronSource SDK class (R8 name dl): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class dl {
    public static void g(dl owner, LevelPlayAdInfo adInfo) {
    }

    public static void i(dl owner, LevelPlayAdInfo adInfo) {
    }

    public static void l(dl owner, LevelPlayAdInfo adInfo) {
    }

    public static void m(dl owner) {
    }

    public static void n(dl owner) {
    }

    public static void p(dl owner, LevelPlayAdInfo adInfo) {
    }

    public static void r(dl owner) {
    }

    public static void s(dl owner) {
    }

    public static void t(dl owner) {
    }

    public static void u(dl owner, LevelPlayAdInfo adInfo) {
    }

    public static void v(dl owner, LevelPlayAdInfo adInfo) {
    }
}

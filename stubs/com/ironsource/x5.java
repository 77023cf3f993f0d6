// Stand-in for an internal IronSource SDK class (R8 name x5): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class x5 {
    public static void I(x5 owner) {
    }

    public static void K(x5 owner) {
    }

    public static void L(x5 owner) {
    }

    public static void M(x5 owner) {
    }

    public static void N(x5 owner) {
    }
}

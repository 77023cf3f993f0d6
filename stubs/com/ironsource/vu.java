// Stand-in for an internal IronSource SDK class (R8 name vu): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class vu {
    public static void i(vu owner) {
    }

    public static void k(vu owner) {
    }
}

// Stand-in for an internal IronSource SDK class (R8 name v3_2): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class v3_2 {
    public static void e(nk owner) {
    }

    public static void f(nk owner) {
    }
}

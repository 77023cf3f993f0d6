// Stand-in for an internal IronSource SDK class (R8 name a0): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class a0 {
    public static void f(a0 owner) {
    }

    public static void h(a0 owner) {
    }

    public static void i(a0 owner) {
    }
}

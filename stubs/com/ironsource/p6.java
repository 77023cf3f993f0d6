// Stand-in for an internal IronSource SDK class (R8 name p6): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class p6 {
    public static void d(p6 owner) {
    }

    public static void e(p6 owner) {
    }

    public static void f(p6 owner) {
    }
}

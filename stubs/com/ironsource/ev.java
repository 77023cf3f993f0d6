// Stand-in for an internal IronSource SDK class (R8 name ev): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class ev {
    public static void c(ev owner) {
    }

    public static void d(ev owner) {
    }

    public static void e(ev owner, gp item) {
    }

    public static void f(ev owner, gp item) {
    }
}

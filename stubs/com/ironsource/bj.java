// Stand-in for an internal IronSource SDK class (R8 name bj): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class bj {
    public static void e(bj owner) {
    }

    public static void f(bj owner) {
    }

    public static void g(bj owner) {
    }

    public static void h(bj owner) {
    }
}

// Stand-in for an internal IronSource SDK class (R8 name w6_2$a): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class w6_2$a {
    public static void e(w2_2 owner, long timestamp) {
    }

    public static void f(w2_2 owner, long timestamp) {
    }

    public static void g(w2_2 owner, long timestamp) {
    }

    public static void h(w2_2 owner, long timestamp) {
    }
}

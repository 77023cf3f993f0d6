// Stand-in for an internal IronSource SDK class (R8 name mq): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class mq {
    public static void f(mq owner) {
    }

    public static void g(mq owner) {
    }

    public static void h(mq owner) {
    }

    public static void j(mq owner) {
    }

    public static void k(mq owner) {
    }
}

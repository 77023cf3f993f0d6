// Stand-in for an internal IronSource SDK class (R8 name vl): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class vl {
    public static void c(vl owner, Runnable callback) {
    }

    public static void e(vl owner, Runnable callback) {
    }
}

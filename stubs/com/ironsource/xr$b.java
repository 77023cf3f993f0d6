// Stand-in for an internal IronSource SDK class (R8 name xr$b): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class xr$b {
    public static void c(mr owner) {
    }
}

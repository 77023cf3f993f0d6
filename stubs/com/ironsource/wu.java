// Stand-in for an internal IronSource SDK class (R8 name wu): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class wu {
    public static void i(wu owner) {
    }

    public static void j(wu owner) {
    }
}

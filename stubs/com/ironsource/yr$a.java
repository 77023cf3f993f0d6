// Stand-in for an internal IronSource SDK class (R8 name yr$a): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class yr$a {
    public static void b(kr owner, qr item) {
    }

    public static void c(qr owner, mr item) {
    }
}

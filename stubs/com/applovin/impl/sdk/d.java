// Stand-in for an internal AppLovin SDK class (R8 name d): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.sdk;

public class d {
    public static void c(d owner) {
    }

    public static void d(d owner) {
    }
}

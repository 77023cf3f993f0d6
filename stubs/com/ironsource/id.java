// Stand-in for an internal IronSource SDK class (R8 name id): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class id {
    public static void H(id owner) {
    }

    public static void I(id owner) {
    }

    public static void K(id owner) {
    }

    public static void L(id owner) {
    }

    public static void M(id owner) {
    }

    public static void N(id owner) {
    }
}

// Stand-in for an internal IronSource SDK class (R8 name lifecycle.b_2): only the lambda bodies the bundled LifecycleTask calls; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource.lifecycle;

public class b_2 {
    public static void a(b_2 owner) {
    }

    public static void b(b_2 owner) {
    }

    public static void c(b_2 owner) {
    }

    public static void d(b_2 owner) {
    }

    public static void e(b_2 owner) {
    }
}

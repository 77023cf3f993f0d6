// Stand-in for an internal IronSource SDK class (R8 name xr): only the members the app's merged dispatchers and the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

import android.content.Context;

public class xr {
    public static void h(Context context, qr first, rr second, Context appContext) {
    }

    public static void c(sr item) {
    }

    public static void d(mr session) {
    }

    public static void e(qr source, mr session) {
    }

    public static void f(kr instance, qr source) {
    }
}

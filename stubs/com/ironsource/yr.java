// Stand-in for an internal IronSource SDK class (R8 name yr): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class yr {
    public static void f(ls item) {
    }

    public static void k(IronSourceError error) {
    }

    public static void h(qr item) {
    }

    public static void e(Context context, rr session, qr data) {
    }

    public static void g(Context context, rr session, qr data) {
    }

    public static void j(kr instance, qr source) {
    }
}

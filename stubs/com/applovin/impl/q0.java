// Stand-in for an internal AppLovin SDK class (R8 name q0): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public class q0 {
    public static void c(q0 owner, q0.b_2 listener, q0.a_2 event) {
    }

    public static void e(q0 owner, Uri uri, DialogInterface dialog, int which) {
    }

    public static final class a_2 {
    }

    public interface b_2 {
        void a(a_2 event);
    }
}

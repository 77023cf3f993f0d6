// Stand-in for an internal AppLovin SDK class (R8 name l): only the members the bundled dispatch tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.impl.sdk.ad.b_2;

public class l {
    public static void a(l owner, b_2 ad, Context context) {
    }

    public static void b(l owner, b_2 ad, Context context) {
    }
}

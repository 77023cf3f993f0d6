// Stand-in for an internal AppLovin SDK class (R8 name g_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.u2_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g_2 {
    public static void d(g_2 owner, u2_2 ad, Runnable then) {
    }

    public static void c(g_2 owner, String value, Runnable then) {
    }

    public static void v(g_2 owner, u2_2 ad, Activity activity) {
    }

    public static void o(g_2 owner, MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity) {
    }

    public static void b(g_2 owner, MaxAdapter.OnCompletionListener listener, MaxAdapterInitializationParameters parameters, Activity activity) {
    }
}

// Stand-in for an internal AppLovin SDK class (R8 name MediationServiceImpl): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.mediation;

import com.applovin.impl.w2_2;
import com.applovin.mediation.MaxAdListener;

public class MediationServiceImpl {
    public static void b(MediationServiceImpl owner, w2_2 ad, Long time, MaxAdListener listener) {
    }
}

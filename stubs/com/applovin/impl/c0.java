// Stand-in for an internal AppLovin SDK class (R8 name c0): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import android.hardware.SensorEventListener;

public class c0 {
    public static void a(c0 owner, SensorEventListener listener) {
    }
}

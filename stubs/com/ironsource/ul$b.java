// Stand-in for an internal IronSource SDK class (R8 name ul$b): only the lambda bodies the bundled init and load tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class ul$b {
    public static void b(LevelPlayInitListener listener, ib instance, mr adapterData) {
    }

    public static void c(LevelPlayInitRequest request, kr connector, Context context, ib adapter, LevelPlayInitListener listener) {
    }
}

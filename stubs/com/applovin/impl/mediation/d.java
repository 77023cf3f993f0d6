// Stand-in for an internal AppLovin SDK class (R8 name d): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.mediation;

public class d {
    public static final class b_2 {
    }
}

// Stand-in for an internal AppLovin SDK class (R8 name a_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.adview;

public class a_2 {
    public static void m(a_2 owner, String first, String second) {
    }
}

// Stand-in for an internal AppLovin SDK class (R8 name i3): only the members the bundled callback tasks call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class i3 {
    public void h() {
    }

    public static void d(i3 owner) {
    }
}

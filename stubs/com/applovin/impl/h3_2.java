// Stand-in for an internal AppLovin SDK class (R8 name h3_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class h3_2 {
    public void notifyDataSetChanged() {
    }
}

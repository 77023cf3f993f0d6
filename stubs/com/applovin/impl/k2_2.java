// Stand-in for an internal AppLovin SDK class (R8 name k2_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

public class k2_2 {
    public void notifyDataSetChanged() {
    }

    public interface a_2 {
        void a(d2_2 item, j2_2 state);
    }
}

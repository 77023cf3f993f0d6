// Stand-in for an internal AppLovin SDK class (R8 name z1_2): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl;

import java.util.List;
import org.json.JSONObject;

public class z1_2 {
    public static void b(z1_2 owner, y1_2 item, List<?> items) {
    }

    public static void a(z1_2 owner, String value, y1_2 item, JSONObject json) {
    }
}

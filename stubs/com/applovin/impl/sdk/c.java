// Stand-in for an internal AppLovin SDK class (R8 name c): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.sdk;

import java.io.File;

public class c {
    public static void b(c owner, File file, c.c_2 second, c.a_2 first) {
    }

    public static final class a_2 {
    }

    public static final class c_2 {
    }
}

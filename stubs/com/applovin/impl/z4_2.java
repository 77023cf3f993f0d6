// Stand-in for an internal AppLovin SDK class (R8 name z4_2): only the member the bundled TimedCallTask calls; the SDK work behind it is not rebuilt, so it does nothing.
package com.applovin.impl;

public class z4_2 {
    public static void a(z4_2 owner, Thread thread, long timestamp) {
    }
}

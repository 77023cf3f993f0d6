// Stand-in for an internal IronSource SDK class (R8 name q4$c): only the lambda body (c) the bundled ViewLoadTask calls; the SDK work behind it is not rebuilt, so it does nothing.
package com.ironsource;

import java.util.List;

public class q4$c {
    public static void c(q4 owner, long timestamp, List first, List second, q4.d callback) {
    }
}

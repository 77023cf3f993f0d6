// Stand-in for an internal IronSource SDK class (R8 name q4) that the bundled ViewLoadTask holds, with its callback type (d); none of their members is called.
package com.ironsource;

public class q4 {
    public interface d {
    }
}

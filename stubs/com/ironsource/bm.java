// Stand-in for an internal IronSource SDK class (R8 name bm, a load request) that the bundled AdLoadTask hands to the loaders; none of its members is called.
package com.ironsource;

public class bm {
}

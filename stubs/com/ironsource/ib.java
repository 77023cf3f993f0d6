// Stand-in for an internal IronSource SDK class (R8 name ib) that the bundled init and load tasks hold; none of its members is called.
package com.ironsource;

public class ib {
}

// Stand-in for an internal IronSource SDK class (R8 name w2_2) that the bundled dispatch tasks and validators take as a parameter; none of its members is called.
package com.ironsource;

public class w2_2 {
}

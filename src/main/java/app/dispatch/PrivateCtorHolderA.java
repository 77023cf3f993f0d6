/*
 * Code outside the class can only create an instance through the constructor that takes a
 * DefaultConstructorMarker.
 */
package app.dispatch;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivateCtorHolderA {
    private PrivateCtorHolderA() {
    }

    public PrivateCtorHolderA(DefaultConstructorMarker marker) {
        this();
    }
}

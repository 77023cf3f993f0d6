/*
 * Holds no state; its only public constructor takes a DefaultConstructorMarker and delegates to
 * the private one.
 */
package dispatch;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NonInstantiable {
    private NonInstantiable() {
    }

    public NonInstantiable(DefaultConstructorMarker marker) {
        this();
    }
}

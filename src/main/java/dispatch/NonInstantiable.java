package dispatch;

import runtime.ConstructorMarker;

public final class NonInstantiable {
    private NonInstantiable() {
    }

    public NonInstantiable(ConstructorMarker marker) {
        this();
    }
}

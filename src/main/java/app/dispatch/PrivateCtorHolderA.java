package app.dispatch;

import runtime.ConstructorMarker;

public final class PrivateCtorHolderA {
    private PrivateCtorHolderA() {
    }

    public PrivateCtorHolderA(ConstructorMarker marker) {
        this();
    }
}

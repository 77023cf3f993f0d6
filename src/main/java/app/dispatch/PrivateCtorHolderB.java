package app.dispatch;

import runtime.ConstructorMarker;

public final class PrivateCtorHolderB {
    private PrivateCtorHolderB() {
    }

    public PrivateCtorHolderB(ConstructorMarker marker) {
        this();
    }
}

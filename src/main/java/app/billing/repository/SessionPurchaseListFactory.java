package app.billing.repository;

import c8.l;

import java.util.ArrayList;

public final class SessionPurchaseListFactory extends l implements b8.a_2 {
    public static final SessionPurchaseListFactory INSTANCE = new SessionPurchaseListFactory();

    public SessionPurchaseListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}

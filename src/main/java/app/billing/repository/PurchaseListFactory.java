package app.billing.repository;

import c8.l;

import java.util.ArrayList;

public final class PurchaseListFactory extends l implements b8.a_2 {
    public static final PurchaseListFactory INSTANCE = new PurchaseListFactory();

    public PurchaseListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}

/*
 * Supplies a new, empty ArrayList each time it is invoked, and PurchaseRepository passes the
 * shared INSTANCE to LazyKt.lazy to create its main purchase list on first access.
 */
package app.billing.repository;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class PurchaseListFactory extends Lambda implements Function0 {
    public static final PurchaseListFactory INSTANCE = new PurchaseListFactory();

    public PurchaseListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}

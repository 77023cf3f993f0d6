/*
 * Works like PurchaseListFactory but backs the session purchase list: each invoke returns a new
 * empty ArrayList, and PurchaseRepository's lazy holder uses it on first access.
 */
package app.billing.repository;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class SessionPurchaseListFactory extends Lambda implements Function0 {
    public static final SessionPurchaseListFactory INSTANCE = new SessionPurchaseListFactory();

    public SessionPurchaseListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}

package app.billing;

import java.util.List;

/** The answer of a billing query: its result and the items found (purchases or product details). */
public final class ResolveTaskList {
    public final BillingResult billingResult;
    public final List list;

    public ResolveTaskList(BillingResult billingResult, List list) {
        this.billingResult = billingResult;
        this.list = list;
    }
}

/*
 * Holds the suspended state of processPurchases: the owner it runs for, slots for values kept
 * across suspensions, the last resumed value and the label.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of BillingPayClient.processPurchases (the one-time purchases) between its suspensions. */
public final class InAppPurchasesContinuation extends ContinuationImpl {
    public final BillingPayClient owner;
    public Object client;
    public Object purchasesResult;
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledIterator;
    public Object result;
    public int label;

    public InAppPurchasesContinuation(BillingPayClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On resume this stores the resumed value in result and sets label's sign bit, then calls
        // processPurchases again, handing it this same object.
        label |= 0x80000000;
        return BillingPayClient.processPurchases(owner, this);
    }
}

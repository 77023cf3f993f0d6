/*
 * Filters a purchase list in one synchronous pass, without suspending. It keeps each purchase
 * whose c() returns 1, in the input order, and returns them in a new ArrayList.
 */
package app.billing.pay;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** BillingPayClient.queryAllPurchases's body: the purchases of the list that are in the purchased state. */
public final class PurchaseListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<? extends Purchase> purchaseList;
    public final BillingPayClient client;

    public PurchaseListTask(List<? extends Purchase> purchaseList, BillingPayClient client, Continuation completion) {
        super(2, completion);
        this.purchaseList = purchaseList;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PurchaseListTask(purchaseList, client, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PurchaseListTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<Purchase> purchased = new ArrayList<>();
        // An empty purchaseList gives an empty list, not null. The input list itself is not
        // changed.
        for (Purchase purchase : purchaseList) {
            // Any other value of c() drops the purchase. Entries that repeat in the input and pass
            // the check appear again in the output.
            if (purchase.c() == 1) {
                purchased.add(purchase);
            }
        }
        return purchased;
    }
}

/*
 * Coroutine body with two suspension points run in order: processPurchases for one-time purchases,
 * then processSubscriptionPurchases for subscriptions. label values 0, 1 and 2 mark which step
 * comes next or is being awaited. The one-time list is kept in the inAppPurchases field so it
 * survives the second suspension. The answer is both lists joined.
 */
package app.billing.pay;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The body of BillingPayClient.queryPurchasesAsync (run under its connection lock): processes the
 * one-time purchases, then the subscriptions, and answers all purchases found.
 */
public final class QueryPurchasesBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingPayClient client;
    /**
     * Set after the first step and read at the end, including when a resume enters at label 2.
     */
    public List inAppPurchases;
    public int label;

    public QueryPurchasesBlock(BillingPayClient client, Continuation completion) {
        super(2, completion);
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new QueryPurchasesBlock(client, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((QueryPurchasesBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            result = BillingPayClient.processPurchases(client, this);
            if (result == suspended) {
                return suspended;
            }
        }
        // Also true on a fresh run where the first step finished without suspending. A resume at
        // label 2 skips both steps, with result holding the subscription list.
        if (label == 1) {
            inAppPurchases = (List) result;
            label = 2;
            result = BillingPayClient.processSubscriptionPurchases(client, this);
            if (result == suspended) {
                return suspended;
            }
        }
        // One-time purchases come first, then subscriptions. A null from either step adds nothing,
        // so three in-app purchases and a null subscription result give three items.
        ArrayList purchases = new ArrayList<>();
        if (inAppPurchases != null) {
            purchases.addAll(inAppPurchases);
        }
        if (result != null) {
            purchases.addAll((List) result);
        }
        return purchases;
    }
}

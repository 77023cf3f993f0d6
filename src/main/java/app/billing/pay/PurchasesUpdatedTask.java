/*
 * Coroutine body that reacts to a purchase update. When the update reports success with at least
 * one purchase, it first awaits client.queryPurchasesAsync. In every case it then forwards the
 * original billingResult and purchases to client.listener. label makes the query run at most once,
 * even across a resume.
 */
package app.billing.pay;

import app.billing.BillingResult;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * BillingPayClient.onPurchasesUpdated's task, on the main thread: after a purchase went through,
 * the purchases are queried and processed again (acknowledged, reported); then the client's
 * listener hears the outcome.
 */
public final class PurchasesUpdatedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingPayClient client;
    public final BillingResult billingResult;
    public final List purchases;
    public int label;

    public PurchasesUpdatedTask(BillingPayClient client, BillingResult billingResult, List purchases, Continuation completion) {
        super(2, completion);
        this.client = client;
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PurchasesUpdatedTask(client, billingResult, purchases, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PurchasesUpdatedTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Skips the query for a non-zero response code, a null list or an empty list. For example,
        // code 0 with two purchases runs the query, while code 0 with an empty list goes straight
        // to the listener.
        if (label == 0 && billingResult.responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            label = 1;
            if (client.queryPurchasesAsync(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        // The query's own result is not used here. The listener receives the update exactly as it
        // arrived, after any query has finished.
        client.listener.onPurchasesUpdated(billingResult, purchases);
        return Unit.INSTANCE;
    }
}

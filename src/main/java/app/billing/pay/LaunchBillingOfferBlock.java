/*
 * Coroutine body with no suspension point: a single call to launchBillingFlow on the client's
 * billingClient, whose return value becomes the coroutine's result. create copies every stored
 * argument into a new block for each completion.
 */
package app.billing.pay;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The body of BillingPayClient.launchBillingWithOffer, run on the main thread: opens the purchase
 * flow for the product and answers the billing client's result.
 */
public final class LaunchBillingOfferBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object details;
    public final String productId;
    public final String productType;
    public final BillingPayClient client;
    public final Activity activity;

    public LaunchBillingOfferBlock(Object details, String productId, String productType, BillingPayClient client, Activity activity, Continuation completion) {
        super(2, completion);
        this.details = details;
        this.productId = productId;
        this.productType = productType;
        this.client = client;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a new block with the same arguments and the given completion. invoke uses this to
        // start a fresh run on every call.
        return new LaunchBillingOfferBlock(details, productId, productType, client, activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LaunchBillingOfferBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The same call as in launchBilling's block, but with null in the offer token position, so
        // this call passes no offer token.
        return client.billingClient.launchBillingFlow(activity, productId, null);
    }
}

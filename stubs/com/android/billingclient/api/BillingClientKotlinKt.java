// Stand-in for Play Billing's Kotlin extensions (billing-ktx): the client's calls as suspend functions.
package com.android.billingclient.api;

import app.billing.BillingResult;
import app.billing.ConsumeResult;
import app.billing.ResolveTaskList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class BillingClientKotlinKt {
    private BillingClientKotlinKt() {
    }

    /** Suspends until the purchases of the given type are known; the answer holds the result and the purchases. */
    public static Object queryPurchasesAsync(BillingClient client, String productType, Continuation<? super ResolveTaskList> completion) {
        CompletableDeferred<ResolveTaskList> deferred = CompletableDeferredKt.CompletableDeferred(null);
        client.queryPurchasesAsync(productType, (billingResult, purchases) -> deferred.complete(new ResolveTaskList(billingResult, purchases)));
        return deferred.await(completion);
    }

    /** Suspends until the purchase with that token is acknowledged, answering the result. */
    public static Object acknowledgePurchase(BillingClient client, String purchaseToken, Continuation<? super BillingResult> completion) {
        CompletableDeferred<BillingResult> deferred = CompletableDeferredKt.CompletableDeferred(null);
        client.acknowledgePurchase(purchaseToken, deferred::complete);
        return deferred.await(completion);
    }

    /** Suspends until the purchase with that token is consumed, answering the result and the token. */
    public static Object consumePurchase(BillingClient client, String purchaseToken, Continuation<? super ConsumeResult> completion) {
        CompletableDeferred<ConsumeResult> deferred = CompletableDeferredKt.CompletableDeferred(null);
        client.consumeAsync(purchaseToken, (billingResult, token) -> deferred.complete(new ConsumeResult(token, billingResult)));
        return deferred.await(completion);
    }
}

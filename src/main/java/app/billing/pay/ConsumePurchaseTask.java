/*
 * Coroutine body that consumes one purchase through the billing library's suspending
 * consumePurchase, using the client's billingClient and purchase.a(), and turns the outcome into a
 * Boolean. label switches from 0 to 1 before the call, so a resume lands on the result check
 * instead of consuming again.
 */
package app.billing.pay;

import app.billing.ConsumeResult;

import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** BillingPayClient.consumePurchase's body: consumes the purchase and answers whether that went OK. */
public final class ConsumePurchaseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final BillingPayClient client;
    public int label;

    public ConsumePurchaseTask(Purchase purchase, BillingPayClient client, Continuation completion) {
        super(2, completion);
        this.purchase = purchase;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConsumePurchaseTask(purchase, client, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ConsumePurchaseTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, so a failed consume call surfaces
        // as an exception rather than as false.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // The value, whether returned directly or delivered on resume, is a ConsumeResult, and
            // only its billingResult is read.
            result = BillingClientKotlinKt.consumePurchase(client.billingClient, purchase.a(), this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        // True exactly when the response code is 0. Any non-zero code gives false.
        return Boolean.valueOf(((ConsumeResult) result).billingResult.responseCode == 0);
    }
}

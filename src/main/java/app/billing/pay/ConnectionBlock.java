/*
 * Runs a retry loop as a coroutine. Each pass starts a billing connection, waits on a
 * CompletableDeferred that the connection listener completes, and then decides from the delivered
 * setup result whether to try again. attempt counts the passes, retries caps them, and a non-zero
 * label marks that a result has been received. The answer is the last setup result, which is null
 * when a disconnect arrived first.
 */
package app.billing.pay;

import app.billing.BillingClientListener;
import app.billing.BillingResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * One connection round of BillingPayClient.startConnection: connects the billing client up to
 * retries times until setup finishes OK, and answers the last setup result (null when the service
 * disconnected before setup finished).
 */
public final class ConnectionBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingPayClient client;
    public final int retries;
    /**
     * Incremented before each connection attempt and kept across suspensions, so it equals the
     * number of startConnection calls made so far.
     */
    public int attempt;
    public int label;

    public ConnectionBlock(BillingPayClient client, int retries, Continuation completion) {
        super(2, completion);
        this.client = client;
        this.retries = retries;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConnectionBlock(client, retries, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ConnectionBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        while (true) {
            if (label != 0) {
                BillingResult setupResult = (BillingResult) result;
                // Stops on a setup result with response code 0, or once attempt reaches retries.
                // With retries 3 and three failing results, the passes end with attempt 1, 2 and
                // 3, and after the third the check 3 >= 3 returns that third result. With retries
                // 0 or 1 the first result is returned whatever it is.
                if ((setupResult != null && setupResult.responseCode == 0) || attempt >= retries) {
                    return setupResult;
                }
            }
            attempt++;
            // A new deferred is made for each attempt with no parent job, so a late callback from
            // an earlier attempt can only complete that attempt's own deferred.
            CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
            client.billingClient.startConnection(new BillingClientListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // Whichever callback fires first decides the value, because the deferred
                    // ignores a second complete. A disconnect before setup therefore counts as a
                    // failed attempt with a null result.
                    deferred.complete(null);
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    deferred.complete(billingResult);
                }
            });
            // label is set before awaiting so that a resume, which re-enters at the top of the
            // loop, treats the resumed value as the setup result.
            label = 1;
            result = deferred.await(this);
            // When the value is already available, await returns it and the loop checks it at once
            // without suspending.
            if (result == suspended) {
                return suspended;
            }
        }
    }
}

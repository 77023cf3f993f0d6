/*
 * Runs as a coroutine body with one suspension point: it waits for the client to be connected
 * through connectIfNeeded, then stores info in client.priceInfo. label records that the connect
 * step has started, so a resume after suspension goes straight to the store. The price info is
 * therefore written only after the connect step has returned.
 */
package app.billing.pay;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** BillingPayClient.connectWithCallback's task: connects if needed, then keeps the given price info. */
public final class ConnectWithCallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingPayClient.PriceInfo info;
    public final BillingPayClient client;
    public final Context context;
    public int label;

    public ConnectWithCallbackTask(BillingPayClient.PriceInfo info, BillingPayClient client, Context context, Continuation completion) {
        super(2, completion);
        this.info = info;
        this.client = client;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConnectWithCallbackTask(info, client, context, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ConnectWithCallbackTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // On first entry label moves from 0 to 1 before connectIfNeeded is called, so a later
        // resume does not connect a second time.
        if (label == 0) {
            label = 1;
            if (client.connectIfNeeded(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        // Reached directly when connectIfNeeded finished without suspending, or on resume. A
        // failed connect throws first and leaves priceInfo unchanged.
        client.priceInfo = info;
        return Unit.INSTANCE;
    }
}

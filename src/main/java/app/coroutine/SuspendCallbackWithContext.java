/*
 * Coroutine continuation tied to an explicit CoroutineContext. Resuming rethrows a failed result
 * through throwOnFailure and otherwise returns the resumed value as the step's result.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class SuspendCallbackWithContext extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendCallbackWithContext(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}

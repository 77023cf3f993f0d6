/*
 * Minimal restricted coroutine continuation: resuming rethrows a failed result through
 * throwOnFailure and otherwise hands the resumed value back unchanged.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;



public final class SuspendCallback extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendCallback(Continuation continuation) {
        super(continuation);
    }
}

package app.coroutine;

import T7.f_2;
import T7.k_2;

/**
 * Same as SuspendCallback, except that it also passes an explicit coroutine context to the base
 * class.
 */
public final class SuspendCallbackWithContext extends V7.c {
    @Override
    public final Object invokeSuspend(Object obj) {
        P7.a_2.e(obj);
        return obj;
    }

    public SuspendCallbackWithContext(f_2 continuation, k_2 coroutineContext) {
        super(continuation, coroutineContext);
    }
}

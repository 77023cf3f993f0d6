package app.coroutine;

import T7.f_2;

import V7.g_2;

/**
 * Coroutine step that returns its resumed value unchanged, after passing it to P7.a_2.e.
 */
public final class SuspendCallback extends g_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        P7.a_2.e(obj);
        return obj;
    }

    public SuspendCallback(f_2 continuation) {
        super(continuation);
    }
}

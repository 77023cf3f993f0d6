/*
 * Wraps an observer for a callback-driven source. The source pushes items through emitNext and
 * errors through fail. The wrapper, also handed downstream as its disposable, stops delivery once
 * its reference slot is disposed.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import app.errors.ExceptionHelper;
import app.rx.core.Observer2;
import app.rx.disposables.Observable;
import app.rx.helpers.DisposableHelper;

public final class SafeObserver
        extends AtomicReference<Observable>
        implements Observable {

    private static final long    serialVersionUID = -3434801548987643227L;
    public final    Observer2 downstream;

    public SafeObserver(Observer2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public void fail(Throwable throwable) {

        // After disposal the error goes to ExceptionHelper.report instead of the observer.
        // Otherwise onError is called, and the wrapper disposes itself in finally even if onError
        // throws, so later emitNext calls are dropped.
        if (((Observable) get()) == DisposableHelper.DISPOSED) {
            ExceptionHelper.report(throwable);
            return;
        }

        try {
            downstream.onError(throwable);
        } finally {
            DisposableHelper.dispose(this);
        }
    }

    public void emitNext(Object value) {
        if (value == null) {
            fail(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        if (((Observable) get()) == DisposableHelper.DISPOSED) {
            return;
        }

        downstream.onNext(value);
    }
}

/*
 * Passes every signal straight to the downstream observer while holding two cancellation handles.
 * The inherited reference slot holds the task handle set by DelayedObservable. upstreamDisposable
 * holds whatever the upstream hands to onSubscribe.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.core.Observer2;
import app.rx.disposables.Observable;
import app.rx.helpers.DisposableHelper;

public final class ForwardingObserver
        extends AtomicReference<Observable>
        implements Observer2, Observable  {

    private static final long                   serialVersionUID = 8094547886072529208L;
    public final    Observer2         downstream;
    public final    AtomicReference<Observable> upstreamDisposable;

    public ForwardingObserver(Observer2 actual) {
        this.downstream = actual;
        this.upstreamDisposable = new AtomicReference<Observable>();
    }

    @Override
    public void onSubscribe(Observable disposable) {
        // The upstream handle is stored, not forwarded, because the downstream already received
        // this wrapper as its disposable.
        DisposableHelper.set(upstreamDisposable, disposable);
    }

    @Override
    public void dispose() {
        // Both slots are disposed, so one call cancels the upstream and the pending task.
        DisposableHelper.dispose(upstreamDisposable);
        DisposableHelper.dispose(this);
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }
}

/*
 * Forwards an upstream to a serialized downstream and rearms a timer after each item. The
 * inherited reference slot holds the pending timer, and index counts items. Each TimedTaskRunnable
 * is created with the index that was current when it was armed. The first timer is armed in
 * onSubscribe. The first terminal signal sets done, is forwarded, and then cancels the upstream
 * and the worker.
 */
package app.rx.operators;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.callbacks2.TimedTaskRunnable;
import app.errors.ExceptionHelper;
import app.rx.core.Observer2;
import app.rx.core.Worker;
import app.rx.disposables.Observable;
import app.rx.helpers.DisposableHelper;
import app.rx.serial.SerializedObserver;

public final class TimeoutObserver extends AtomicReference<Observable> implements Observer2, Observable {

    private static final long serialVersionUID = -8387234228317808253L;
    public final SerializedObserver downstream;
    public final long   timeout;
    public volatile long   index;
    public final         TimeUnit                  unit;
    public final         Worker worker;
    public Observable upstream;
    public volatile      boolean                   done;

    public TimeoutObserver(SerializedObserver actual, TimeUnit unit, Worker worker) {
        this.downstream = actual;
        // The timeout is fixed at five, measured in unit.
        this.timeout = 5;
        this.unit = unit;
        this.worker = worker;
    }

    public final void scheduleTimeout(final long idx) {
        // The old timer is cancelled first. Swapping in EMPTY by compareAndSet claims the slot; if
        // another thread replaced the slot meanwhile, no new timer is armed.
        Observable d = get();
        if (d != null) {
            d.dispose();
        }

        if (compareAndSet(d, TimeoutObservable.EMPTY)) {
            Observable observable = this.worker.schedule(new TimedTaskRunnable(this, idx,1), this.timeout, this.unit);

            // Installs the new timer unless this observer has been disposed meanwhile.
            do {
                d = get();
                if (d == DisposableHelper.DISPOSED) {
                    if (observable != null) {
                        observable.dispose();
                    }
                    break;
                }
            } while (!compareAndSet(d, observable));

        }
    }

    @Override
    public void onSubscribe(Observable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
            scheduleTimeout(0);
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
        this.worker.dispose();
    }

    @Override
    public void onNext(Object t) {
        if (this.done) {
            return;
        }
        // The index is bumped before the item goes out, so the next timer carries it: after two
        // items the timer is armed with 2.
        long idx = ++this.index;
        downstream.onNext(t);
        scheduleTimeout(idx);
    }

    @Override
    public void onError(Throwable e) {
        if (this.done) {
            // A second terminal error is reported, not forwarded.
            ExceptionHelper.report(e);
            return;
        }
        this.done = true;
        this.downstream.onError(e);
        dispose();
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
        dispose();
    }
}

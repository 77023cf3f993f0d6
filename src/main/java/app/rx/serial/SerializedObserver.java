package app.rx.serial;

import app.rx.core.Observer2;
import app.rx.disposables.Observable;

/**
 * Lets several threads signal one observer: calls are passed on one at a time, and nothing passes
 * after the first onError or onComplete.
 */
public final class SerializedObserver implements Observer2 {
    public final Observer2 downstream;
    private boolean done;

    public SerializedObserver(Observer2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Observable disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public synchronized void onNext(Object value) {
        if (done) {
            return;
        }
        if (value == null) {
            onError(new NullPointerException("onNext called with null."));
            return;
        }
        downstream.onNext(value);
    }

    @Override
    public synchronized void onError(Throwable error) {
        if (done) {
            return;
        }
        done = true;
        downstream.onError(error);
    }

    @Override
    public synchronized void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }
}

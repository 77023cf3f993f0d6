package app.rx.core;

import app.rx.disposables.Observable;

/**
 * Receives a stream's signals: onSubscribe first, then any number of onNext, then at most one of
 * onError or onComplete.
 */
public interface Observer2 {
    void onSubscribe(Observable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}

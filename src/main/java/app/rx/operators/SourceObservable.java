/*
 * Turns a DbTask into a source. Each subscriber gets a SafeObserver as its disposable before the
 * task runs. An exception thrown while subscribing the task is rethrown if fatal, else delivered
 * through fail.
 */
package app.rx.operators;

import app.io.RxUtils;
import app.rx.core.DbTask;
import app.rx.core.Observer2;

public final class SourceObservable extends RxUtils {
    public final DbTask source;

    public SourceObservable(DbTask callback) {
        super();
        source = callback;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        SafeObserver observerWrapper = new SafeObserver(observer);
        observer.onSubscribe(observerWrapper);

        try {
            source.subscribe(observerWrapper);
        } catch (Throwable e) {
            RxUtils.rethrowFatal(e);
            observerWrapper.fail(e);
        }
    }
}

/*
 * A disposable whose dispose does nothing, shared as TimeoutObservable.EMPTY while a timer slot is
 * being swapped.
 */
package app.rx.operators;

import app.rx.disposables.Observable;

public final class EmptyDisposable implements Observable {

    @Override
    public void dispose() {
    }
}

package app.rx.observers;

import java.util.concurrent.atomic.AtomicReference;

import app.errors.ExceptionHelper;
import app.io.RxUtils;
import app.rx.Action;
import app.rx.core.Observer2;
import app.rx.disposables.Observable;
import app.rx.helpers.DisposableHelper;

/**
 * The end of a chain: items go to onNext, the error to onError. It is also the subscription's
 * handle; disposing it cancels the chain above.
 */
public final class LambdaObserver extends AtomicReference<Observable> implements Observer2, Observable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final Action onNext;
    public final Action onError;

    public LambdaObserver(Action onNext, Action onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Observable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onNext(Object value) {
        if (get() == DisposableHelper.DISPOSED) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            // A failing consumer cancels the upstream and turns into the stream's error.
            RxUtils.rethrowFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (get() == DisposableHelper.DISPOSED) {
            ExceptionHelper.report(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable e) {
            RxUtils.rethrowFatal(e);
            ExceptionHelper.report(e);
        }
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}

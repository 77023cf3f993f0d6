/*
 * Runs the subscription work on a scheduler. The observer first receives a ForwardingObserver as
 * its disposable. Then a JoystickTask, built from this operator and that wrapper, is scheduled
 * directly. The returned handle is stored in the wrapper, so disposing the wrapper also cancels
 * the task.
 */
package app.rx.operators;

import java.util.concurrent.TimeUnit;

import app.callbacks2.JoystickTask;
import app.io.RxUtils;
import app.rx.core.Observer2;
import app.rx.core.Scheduler;
import app.rx.disposables.Observable;
import app.rx.helpers.DisposableHelper;

public final class DelayedObservable extends UpstreamOperator {
    public final Scheduler scheduler;

    public DelayedObservable(RxUtils source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        ForwardingObserver parent = new ForwardingObserver(observer);
        // The observer gets its disposable before anything is scheduled, so it can cancel even
        // before the task starts.
        observer.onSubscribe(parent);

        Observable d = scheduler.scheduleDirect(new JoystickTask(2,this,parent), TimeUnit.NANOSECONDS);


        DisposableHelper.set(parent, d);
    }
}

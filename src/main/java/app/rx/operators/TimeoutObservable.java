/*
 * Applies a timeout after a DelayedObservable. Each subscriber is wrapped in a SerializedObserver
 * and a TimeoutObserver with its own Worker before the upstream is subscribed. EMPTY is the
 * placeholder that TimeoutObserver puts in its timer slot while arming a new timer.
 */
package app.rx.operators;

import java.util.concurrent.TimeUnit;

import app.rx.core.Observer2;
import app.rx.core.Scheduler;
import app.rx.serial.SerializedObserver;

public final class TimeoutObservable extends UpstreamOperator {
    public static final EmptyDisposable EMPTY = new EmptyDisposable();
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimeoutObservable(DelayedObservable source, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual( Observer2 observer) {
        upstream.subscribe(new TimeoutObserver( new SerializedObserver( observer ),unit, scheduler.createWorker()));
    }
}

/*
 * Builds the observe-on chain for each subscriber. A fresh Worker from the scheduler and an
 * ObserveOnSubscriber with bufferSize slots are created, and the upstream is subscribed with that
 * subscriber. The downstream then receives its signals on that worker.
 */
package app.rx.operators;

import app.io.RxUtils;
import app.rx.core.Observer2;
import app.rx.core.Worker;
import app.rx.core.Scheduler;

public final class ScheduledSource extends UpstreamOperator {
    public final Scheduler scheduler;
    public final int bufferSize;

    public ScheduledSource(RxUtils source, Scheduler scheduler, int size) {
        super(source);
        this.scheduler = scheduler;
        this.bufferSize = size;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        Scheduler s = scheduler;
        RxUtils src = upstream;

        Worker w = s.createWorker();

        ObserveOnSubscriber parent = new ObserveOnSubscriber( observer,w, bufferSize);

        src.subscribe(parent);
    }
}

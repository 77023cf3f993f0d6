/*
 * Moves signals from an upstream onto a Worker: they are queued, and a drain on the worker replays
 * them to the downstream. Every signal bumps the inherited counter, and only the caller that lifts
 * it from zero schedules run. So at most one drain runs at a time, and signals that arrive during
 * a drain are picked up by that drain. The queue and the mode are chosen in onSubscribe, which
 * must come before any other signal. The downstream may fuse through requestFusion, poll and
 * isEmpty.
 */
package app.rx.operators;

import app.errors.ExceptionHelper;
import app.io.RxUtils;
import app.rx.buffers.SpscArrayQueue;
import app.rx.core.Observer2;
import app.rx.core.Worker;
import app.rx.disposables.Observable;
import app.rx.helpers.DisposableHelper;
import app.rx.observers.DrainCounter;
import app.stores.IntStore;
import app.stores.ObjectStore;

public final class ObserveOnSubscriber
        extends DrainCounter
        implements Observer2, Runnable {

    private static final long            serialVersionUID = 6576896619930983584L;
    public final         Observer2     downstream;
    public final         Worker        scheduler;
    public final         int           bufferSize;
    public               Observable      upstreamDisposable;
    /**
     * Either a private SpscArrayQueue of bufferSize slots or the upstream's fused queue; it stays
     * null until onSubscribe.
     */
    public               ObjectStore     queue;
    public volatile      boolean       cancelled;
    public volatile      boolean       done;
    /**
     * Written before done, so a drain that reads done as true then sees the error.
     */
    public               Throwable     error;
    /**
     * Once set, run only notifies the downstream, which polls items itself.
     */
    public               boolean       outputFused;
    public               int           sourceMode;

    public ObserveOnSubscriber(Observer2 actual,Worker worker, int bufferSize) {
        this.downstream = actual;
        this.scheduler = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public Object poll() {
        return queue.poll();
    }

    @Override
    public void onSubscribe(Observable disposable) {
        if (DisposableHelper.validate(upstreamDisposable, disposable)) {
            upstreamDisposable = disposable;
            if (disposable instanceof IntStore) {
                IntStore intStore = (IntStore) disposable;

                // In mode 1, done is set at once, so any onNext is ignored and the drain ends when
                // poll on the upstream queue returns null.
                int mode = intStore.requestFusion();
                if (mode == 1) {
                    sourceMode = mode;
                    queue = intStore;
                    done = true;

                    downstream.onSubscribe(this);
                    if (getAndIncrement() == 0) {
                        scheduler.schedule(this);
                    }
                    return;
                }

                // In mode 2 the upstream fills its own queue and calls onNext only as a wake-up,
                // so onNext offers nothing.
                if (mode == 2) {
                    sourceMode = mode;
                    queue = intStore;

                    downstream.onSubscribe(this);
                    return;
                }
            }
            // The upstream is not fused, so items go through a private queue of bufferSize slots.
            queue = new SpscArrayQueue(bufferSize);


            downstream.onSubscribe(this);
        }
    }

    @Override
    public void clear() {
        queue.clear();
    }

    // Output fusion is always granted, in asynchronous mode (2).
    @Override
    public int requestFusion() {
        outputFused = true;
        return 2;
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;
            upstreamDisposable.dispose();
            scheduler.dispose();

            // A zero count means no drain is running, so the queue is cleared here; otherwise the
            // running drain sees cancelled and clears it.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }

        if (sourceMode != 2) {

            queue.offer(value);
        }
        // Take two racing onNext calls. The first gets 0 and schedules run. The second gets 1 and
        // only leaves a mark. run drains, subtracts 1, finds 1 left and loops once more before
        // reaching 0.
        if (getAndIncrement() == 0) {
            scheduler.schedule(this);
        }
    }

    /**
     * Cancellation stops the drain and clears the queue. Once done, an error goes out at once even
     * with items still queued, and the queue is dropped. Completion waits until the queue is
     * empty. The worker is disposed after either terminal signal.
     */
    public final boolean checkTerminated(boolean done, boolean empty, Observer2 observer) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (done) {
            Throwable e = error;
            if (e != null) {
                queue.clear();
                observer.onError(e);
                scheduler.dispose();
                return true;
            } else if (empty) {
                observer.onComplete();
                scheduler.dispose();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        if (getAndIncrement() == 0) {
            scheduler.schedule(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ExceptionHelper.report(t);
            return;
        }
        error = t;
        done = true;
        if (getAndIncrement() == 0) {
            scheduler.schedule(this);
        }
    }

    @Override
    public void run() {
        // With fused output the downstream polls the queue itself, so onNext(null) only tells it
        // items may be ready. An error already seen with done goes out without that notice.
        if (outputFused) {
            int missed = 1;

            for (; ; ) {
                if (cancelled) {
                    return;
                }

                boolean d = done;
                Throwable ex = error;
                if (d && ex != null) {
                    downstream.onError(ex);
                    scheduler.dispose();
                    return;
                }

                downstream.onNext(null);
                if (d) {
                    ex = error;
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    scheduler.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
            return;
        }

        int missed = 1;

        final ObjectStore           q  = queue;
        final Observer2 downstream = this.downstream;

        for (; ; ) {

            if (checkTerminated(done, q.isEmpty(), downstream)) {
                return;
            }

            for (; ; ) {

                // done is read before polling. If it was already true and poll then returns null,
                // no item can still be in flight, so completion is not sent too early.
                boolean d = done;
                Object  v;

                boolean empty;
                try {
                    v = q.poll();
                    empty = v == null;

                } catch (Throwable ex) {
                    RxUtils.rethrowFatal(ex);
                    upstreamDisposable.dispose();
                    q.clear();
                    downstream.onError(ex);
                    scheduler.dispose();
                    return;
                }

                if (checkTerminated(d, empty, downstream)) {
                    return;
                }

                if (empty) {
                    break;
                }
                downstream.onNext(v);
            }


            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}

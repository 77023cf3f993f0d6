package app.rx.mainthread;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import app.rx.core.Scheduler;
import app.rx.core.Worker;
import app.rx.disposables.Observable;
import app.rx.helpers.DisposableHelper;

/**
 * Posts work to a Handler's thread. A worker's tasks carry the worker as their token, so disposing
 * it removes all of them at once.
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    static final class HandlerWorker extends Worker {
        final Handler handler;
        volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Observable schedule(final Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return DisposableHelper.DISPOSED;
            }
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (!disposed) {
                        run.run();
                    }
                }
            };
            handler.postAtTime(task, this, SystemClock.uptimeMillis() + Math.max(0L, unit.toMillis(delay)));
            // dispose() may have run while posting; the token removal then also covers this task.
            if (disposed) {
                handler.removeCallbacks(task);
                return DisposableHelper.DISPOSED;
            }
            return new Observable() {
                @Override
                public void dispose() {
                    handler.removeCallbacks(task);
                }
            };
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }
    }
}

/*
 * Runs scheduled work off the main thread. Each worker from createWorker owns its own
 * single-thread ScheduledThreadPoolExecutor, whose daemon threads are named from the scheduler's
 * prefix plus a counter shared by all its workers. schedule wraps every task so that it is skipped
 * once its worker is disposed. dispose shuts that executor down, and after that schedule returns
 * the DISPOSED marker instead of queuing anything.
 */
package app.rx.schedulers;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.rx.core.Scheduler;
import app.rx.core.Worker;
import app.rx.disposables.Observable;
import app.rx.helpers.DisposableHelper;

/**
 * Runs work off the main thread. Each worker owns one daemon thread, so its tasks run in order;
 * the thread ends when the worker is disposed.
 */
public final class ExecutorScheduler extends Scheduler {
    public final String threadPrefix;
    /**
     * All workers of this scheduler share this counter, so their thread names keep counting up,
     * e.g. "RxIoScheduler-1", then "RxIoScheduler-2".
     */
    final AtomicInteger threadCount = new AtomicInteger();

    public ExecutorScheduler(String threadPrefix) {
        this.threadPrefix = threadPrefix;
    }

    @Override
    public Worker createWorker() {
        return new ExecutorWorker(this);
    }

    static final class ExecutorWorker extends Worker implements ThreadFactory {
        final ExecutorScheduler owner;
        final ScheduledThreadPoolExecutor executor;
        volatile boolean disposed;

        ExecutorWorker(ExecutorScheduler owner) {
            this.owner = owner;
            // One core thread per worker, so its tasks run one at a time in order of their due
            // time.
            this.executor = new ScheduledThreadPoolExecutor(1, this);
            // Delayed tasks still waiting when the worker is disposed are dropped.
            this.executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            // A cancelled future leaves the queue at once instead of staying there until its delay
            // runs out.
            this.executor.setRemoveOnCancelPolicy(true);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Daemon, so a worker thread that is never disposed doesn't keep the process alive.
            Thread thread = new Thread(runnable, owner.threadPrefix + owner.threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }

        @Override
        public Observable schedule(final Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return DisposableHelper.DISPOSED;
            }
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // A task queued before dispose() but not yet started is skipped.
                    if (!disposed) {
                        run.run();
                    }
                }
            };
            final ScheduledFuture<?> future;
            try {
                // The executor rejects new tasks after shutdown, for example when dispose races
                // with this call. The caller then gets DISPOSED.
                future = executor.schedule(task, delay, unit);
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return DisposableHelper.DISPOSED;
            }
            return new Observable() {
                @Override
                public void dispose() {
                    // false: a task that is already running is not interrupted; only a pending one
                    // is dropped.
                    future.cancel(false);
                }
            };
        }

        @Override
        public void dispose() {
            // The flag is set before shutdown, so a queued task that starts afterwards sees it and
            // skips its work.
            if (!disposed) {
                disposed = true;
                executor.shutdown();
            }
        }
    }
}

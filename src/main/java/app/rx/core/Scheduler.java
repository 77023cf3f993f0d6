package app.rx.core;

import java.util.concurrent.TimeUnit;

import app.rx.disposables.Observable;

/**
 * Hands out workers that run tasks on a given thread or thread pool.
 */
public abstract class Scheduler {

    public abstract Worker createWorker();

    /**
     * Runs one task on a fresh worker, which is disposed once the task is done. Disposing the
     * returned handle drops the task if it has not started yet.
     */
    public Observable scheduleDirect(Runnable run, TimeUnit unit) {
        final Worker worker = createWorker();
        DirectTask task = new DirectTask(run, worker);
        worker.schedule(task, 0L, unit);
        return task;
    }

    static final class DirectTask implements Runnable, Observable {
        final Runnable run;
        final Worker worker;

        DirectTask(Runnable run, Worker worker) {
            this.run = run;
            this.worker = worker;
        }

        @Override
        public void run() {
            try {
                run.run();
            } finally {
                worker.dispose();
            }
        }

        @Override
        public void dispose() {
            worker.dispose();
        }
    }
}

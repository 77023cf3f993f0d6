package app.rx.schedulers;

import app.rx.core.Scheduler;

/**
 * The scheduler for database, geocoder and other blocking work: it runs on worker threads.
 */
public final class WorkerSchedulers {
    public static final Scheduler background = new ExecutorScheduler("RxIoScheduler-");

    private WorkerSchedulers() {
    }
}

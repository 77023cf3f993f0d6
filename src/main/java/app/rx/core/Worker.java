package app.rx.core;

import java.util.concurrent.TimeUnit;

import app.rx.disposables.Observable;

/**
 * Runs tasks one after another on its scheduler's thread(s). Disposing the worker drops every task
 * that has not started yet.
 */
public abstract class Worker implements Observable {

    public Observable schedule(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract Observable schedule(Runnable run, long delay, TimeUnit unit);
}

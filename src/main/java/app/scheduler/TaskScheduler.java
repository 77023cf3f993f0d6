/*
 * A lazily created, process-wide singleton. post, postDelayed and cancel work through a
 * main-thread Handler, and submit runs tasks on a cached pool of daemon threads.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's shared task runner: post and postDelayed run on the main thread (and cancel takes a
 * pending one back), submit runs on a background thread.
 */
public final class TaskScheduler {
    /**
     * volatile, so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile TaskScheduler instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Threads are made on demand and reused when idle. All of them share one name.
     */
    public final ExecutorService background = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "TaskScheduler-background");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /**
     * removeCallbacks matches by identity, so this must be the same Runnable object that was
     * posted. A null task is ignored.
     */
    public void cancel(Runnable task) {
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
    }

    public void submit(Runnable task) {
        background.execute(task);
    }
}

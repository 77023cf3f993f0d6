/*
 * An eagerly created singleton. It posts tasks to the main thread through a Handler, or to one
 * background thread that runs them in submission order.
 */
package app.threads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts work to the main thread or to one background thread.
 */
public final class ThreadHub {
    private static final ThreadHub INSTANCE = new ThreadHub();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public static ThreadHub get() {
        return INSTANCE;
    }

    /**
     * Compares the calling thread's Looper with the main one; a thread without a Looper gives
     * false.
     */
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void postToMain(Runnable task) {
        this.mainHandler.post(task);
    }

    public void postToBackground(Runnable task) {
        this.background.execute(task);
    }
}

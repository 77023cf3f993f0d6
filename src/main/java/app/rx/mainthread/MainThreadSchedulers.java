package app.rx.mainthread;

import android.os.Handler;
import android.os.Looper;

import app.rx.core.Scheduler;

/**
 * The scheduler that posts to Android's main thread, for results that touch views.
 */
public final class MainThreadSchedulers {
    private static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}

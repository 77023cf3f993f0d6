package app.callbacks2;

import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;

/**
 * UI step after MockAdListener has read the "start counting" pref: one more start is stored (in
 * the background, through CountdownTask type 0), then mocking starts unless the screen is closing.
 */
public final class CountUpdateTask implements Runnable {
    public final MockAdListener listener;
    public final int count;

    public CountUpdateTask(MockAdListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }

    @Override
    public void run() {
        int starts = this.count + 1;
        new SourceObservable(new CountdownTask(this.listener.activity, starts, 0)).subscribeOn(WorkerSchedulers.background).subscribe();
        new GuardedDialogRunnable(this.listener, starts).run();
    }
}

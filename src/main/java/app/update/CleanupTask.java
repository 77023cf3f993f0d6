/*
 * Runnable that, for mode 0, clears the dismissing flag of the UpdateManager held as the task's
 * delegate, and for every other mode calls requestLoad on the stored ActivityCallbacks when it is
 * not null. Modes 1 and above behave identically.
 */
package app.update;

import app.billing.ui.ActivityCallbacks;

public final class CleanupTask implements Runnable {
    public final int mode;
    public final ActivityCallbacks task;

    public CleanupTask(ActivityCallbacks task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    // Assumes task and its delegate are non-null and that the delegate is an
                    // UpdateManager; otherwise this line throws.
                    UpdateManager manager = (UpdateManager) this.task.delegate;
                    if (manager.getDelegate() != null) {
                        manager.getDelegate().getClass();
                        manager.getDelegate().getClass();
                    }
                    // Resetting the flag lets a later AdShowTask pass its dismissing check and
                    // show a dialog again.
                    manager.dismissing.set(false);
                    return;
                }
            case 1:
                {
                    ActivityCallbacks callbacks = this.task;
                    if (callbacks != null) {
                        callbacks.requestLoad();
                    }
                    return;
                }
            default:
                {
                    ActivityCallbacks callbacks = this.task;
                    if (callbacks != null) {
                        callbacks.requestLoad();
                    }
                    return;
                }
        }
    }
}

/*
 * Runnable that finishes one step of an UpdateTextHelper update. Kind 0 passes the helper's config
 * to a CallbackTask unless UpdateManager is dismissing; any other kind drops the config and asks
 * the callback to load again.
 */
package app.update;

import app.billing.ui.ActivityCallbacks;
import app.dispatch.CallbackTask;
import app.scheduler.TaskScheduler;

public final class UpdateTask implements Runnable {

    public final int kind;
    public final UpdateTextHelper owner;
    public final ActivityCallbacks callback;

    public UpdateTask(final UpdateTextHelper owner, final ActivityCallbacks callback, int k) {

        this.kind = k;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                AdInfo2 config = owner.config;
                // Needs a non-null callback whose delegate is an UpdateManager; the dismissing
                // check stops a prompt being resent while one closes.
                if (!((UpdateManager) callback.delegate).dismissing.get()) {
                    TaskScheduler.getInstance().submit(new CallbackTask(22, callback, config));
                }
                break;
            default:
                owner.config = null;
                if (callback != null) {
                    callback.requestLoad();
                }
        }
    }
}

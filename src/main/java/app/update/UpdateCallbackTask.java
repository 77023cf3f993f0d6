/*
 * Runs the next step of a kind-selected callback when it reports started or ready. Kind 0 drives
 * an UpdateTextHelper: on start it resolves a language through ServiceLocator and either schedules
 * a TaskRunnable with it or clears the helper's config and posts a CleanupTask; on ready it blanks
 * the language and posts a different CleanupTask. Every other kind first removes this callback
 * from AppConfig.pendingCallbacks under the AppConfig class lock, then submits a FetchTask whose
 * mode tells start (0) from ready (1).
 */
package app.update;

import app.ads2.FetchTask;
import app.ads2.UpdateInstaller;
import app.billing.ui.ActivityCallbacks;
import app.dispatch.TaskRunnable;
import app.lifecycle.AppConfig;
import app.lifecycle.Callback;
import ads.config.AdControllerHolder;
import services.ServiceLocator;
import app.scheduler.TaskScheduler;

public final class UpdateCallbackTask implements Callback {

    public final Object target;
    /**
     * Not final, unlike the other fields, so the object handed in as callback can be swapped after
     * construction.
     */
    public Object callback;
    public final Object argument;
    public final int kind;

    public UpdateCallbackTask(Object owner, Object argument, Object callback, int k) {
        this.kind = k;
        this.target = owner;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void onStarted() {
        switch (kind){
            case 0:
                UpdateTextHelper owner = ((UpdateTextHelper) target);
                String contextLoadCallback = ServiceLocator.getInstance().lookup((String) argument);
                owner.language = contextLoadCallback;
                String langResolved = owner.language;
                ActivityCallbacks callbacks = (ActivityCallbacks) callback;
                // A failed lookup (null) and an empty result are treated alike: the helper drops
                // its config and mode 2 cleanup runs instead of the follow-up task.
                if (langResolved == null || langResolved.isEmpty()) {
                    owner.config = null;
                    TaskScheduler.getInstance().post(new CleanupTask(callbacks, 2));
                    return;
                }
                TaskScheduler.getInstance().submit(new TaskRunnable(owner, langResolved, callbacks, 12));
                break;
            default:
                String tag = AppConfig.TAG;
                // Same lock as other users of pendingCallbacks, so the removal cannot interleave
                // with their changes to that collection.
                synchronized (AppConfig.class) {
                    AppConfig.pendingCallbacks.remove(this);
                }
                TaskScheduler.getInstance().submit(new FetchTask(this, 0));
        }
    }

    @Override
    public final void onReady() {
        switch (kind){
            case 0:
                ((UpdateTextHelper)target).language = "";
                TaskScheduler.getInstance().post(new CleanupTask((ActivityCallbacks) callback, 1));
                break;
            default:
                ((UpdateInstaller)target).getClass();
                AdControllerHolder.EMPTY_INSTANCE.getAnalytics().getClass();
                String tag = AppConfig.TAG;
                synchronized (AppConfig.class) {
                    AppConfig.pendingCallbacks.remove(this);
                }
                TaskScheduler.getInstance().submit(new FetchTask(this, 1));
        }
    }
}

package ads.session;

import app.ads.startup.AdController;
import app.dispatch4.EventTask;
import app.scheduler.TaskScheduler;

/**
 * A timed step of the Unity app-open session. Kind 2 (the dismiss task, posted once the loading
 * dialog had its time) decides in EventTask 4 whether the ad shows, 800 ms later while an ad still
 * covers the screen; the load timeouts (kinds 0 and 1) load the session's placement again.
 */
public final class AdSessionHolder implements Runnable {
    public final AdSession session;
    public final int kind;

    public AdSessionHolder(AdSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 2) {
            AdController controller = AdController.INSTANCE;
            session.loadAd(controller.application, controller.getSettings().defaultPlacement, false, null);
            return;
        }
        EventTask task = new EventTask(this, 4);
        if (session.visible.get()) {
            TaskScheduler.getInstance().postDelayed(task, 800L);
        } else {
            task.run();
        }
    }
}

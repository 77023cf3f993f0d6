package app.tasks;

import android.content.Intent;

import app.callbacks2.GuideAnimatorListener;
import app.callbacks2.SubscriptionSuccessTask;
import location.changer.fake.gps.spoof.emulator.activity.DeveloperGuideDialogActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/**
 * Posted steps; kind picks the step and how target is cast. 3: 333 ms after the developer guide's
 * animation has started, a tap on the guide closes it. Any other kind (12): after a purchase
 * from the mock screen while the service is not marked running, the mock service is stopped
 * directly.
 */
public final class ModeRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ModeRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3: {
                DeveloperGuideDialogActivity activity = ((GuideAnimatorListener) this.target).activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.getWindow().getDecorView().setOnClickListener(view -> activity.finish());
                return;
            }
            default: {
                SubscriptionActivity activity = (SubscriptionActivity) ((SubscriptionSuccessTask) this.target).holder.delegate;
                activity.stopService(new Intent(activity.activity, MyForegroundService.class));
            }
        }
    }
}

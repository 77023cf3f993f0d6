/*
 * Ends a purchase attempt on the subscription screen, reading the outcome from the success flag
 * and the screen from the holder's delegate. On failure it only shows a failure toast. On success
 * it logs the plan, sets the VIP and subscribed flags, posts a refresh event, and asks the service
 * receiver to refresh its notification. It then shows a success toast, handles an ongoing mock
 * when opened from mock location, logs the purchase source and closes the screen.
 */
package app.callbacks2;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import app.analytics.AnalyticsTracker;
import app.billing.ui.ActivityCallbacks;
import app.tasks.ModeRunnable;
import app.util.PlanUtils;

public final class SubscriptionSuccessTask implements Runnable {
    public final ActivityCallbacks holder;
    public final boolean success;

    public SubscriptionSuccessTask(ActivityCallbacks activityCallbacks, boolean success) {
        this.holder = activityCallbacks;
        this.success = success;
    }

    @Override
    public final void run() {
        // Starts at 2 so that FROM_JOYSTICK_UNLOCK, whose case leaves it untouched, logs
        // joystick_unlock_dialog. Every other known source overwrites it, and an unknown one
        // becomes -1.
        int sourceIndex = 2;
        if (this.success) {
            // Plan ordinal 0 logs yearly, 1 weekly and 2 monthly; any other value logs no package
            // event.
            int plan = PlanUtils.ordinal(((SubscriptionActivity) this.holder.delegate).selectedPlan);
            if (plan != 0) {
                if (plan != 1) {
                    if (plan == 2) {
                        AnalyticsTracker.logEvent("subscription_package_statistics", "monthly");
                    }
                } else {
                    AnalyticsTracker.logEvent("subscription_package_statistics", "weekly");
                }
            } else {
                AnalyticsTracker.logEvent("subscription_package_statistics", "yearly");
            }
            // vipChanged and subscribed are static, so they outlive this activity once it
            // finishes.
            SplashActivity.vipChanged = true;
            EventBus bus = EventBus.getDefault();
            HashMap<String, String> map = new HashMap<>();
            // Posted on the default EventBus as a HashMap event whose single entry is refreshVIP
            // mapped to refresh.
            map.put("refreshVIP", "refresh");
            bus.post(map);
            SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.holder.delegate;
            Intent intent = new Intent("location.changer.fake.gps.spoof.emulator.REFRESH_NOTIFICATION");
            // The explicit component sends the broadcast to the service's receiver class alone,
            // not to every receiver listening for the action.
            intent.setComponent(new ComponentName(subscriptionActivity.activity, MyForegroundService.ForegroundServiceReceiver.class));
            subscriptionActivity.sendBroadcast(intent);
            Toast.makeText((SubscriptionActivity) this.holder.delegate, R.string.subscription_successfully, 0).show();
            // Only when opened from mock location: a running service is sent a stop broadcast,
            // otherwise ModeRunnable of kind 12 runs through the activity's runTask.
            if (((SubscriptionActivity) this.holder.delegate).fromMockLocation) {
                if (MyForegroundService.isRunning) {
                    Intent intent2 = new Intent("location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION");
                    intent2.setComponent(new ComponentName(((SubscriptionActivity) this.holder.delegate).activity, MyForegroundService.ForegroundServiceReceiver.class));
                    ((SubscriptionActivity) this.holder.delegate).sendBroadcast(intent2);
                } else {
                    ((SubscriptionActivity) this.holder.delegate).runTask(new ModeRunnable(this, 12));
                }
            }
            SubscriptionActivity.subscribed = true;
            // A null fromSource skips both the mapping and the source event, so only the plan
            // event is logged.
            String str = ((SubscriptionActivity) this.holder.delegate).fromSource;
            if (str != null) {
                // Example: FROM_RETAIN maps to 4 and logs subscribe_retain, while an unrecognised
                // string maps to -1 and logs other.
                switch (str) {
                    case "FROM_UNLOCK_DIALOG":
                        sourceIndex = 0;
                        break;
                    case "FROM_MAIN_BOTTOM":
                        sourceIndex = 1;
                        break;
                    case "FROM_JOYSTICK_UNLOCK":
                        break;
                    case "FROM_JOYSTICK":
                        sourceIndex = 3;
                        break;
                    case "FROM_RETAIN":
                        sourceIndex = 4;
                        break;
                    case "FROM_NOTIFICATION":
                        sourceIndex = 5;
                        break;
                    default:
                        sourceIndex = -1;
                        break;
                }
                switch (sourceIndex) {
                    case 0:
                        AnalyticsTracker.logEvent("subscribe_success", "change_location_unlock_dialog");
                        break;
                    case 1:
                        AnalyticsTracker.logEvent("subscribe_success", "main_upgrade");
                        break;
                    case 2:
                        AnalyticsTracker.logEvent("subscribe_success", "joystick_unlock_dialog");
                        break;
                    case 3:
                        AnalyticsTracker.logEvent("subscribe_success", "upgrade_dialog");
                        break;
                    case 4:
                        AnalyticsTracker.logEvent("subscribe_success", "subscribe_retain");
                        break;
                    case 5:
                        AnalyticsTracker.logEvent("subscribe_success", "notification");
                        break;
                    default:
                        AnalyticsTracker.logEvent("subscribe_success", "other");
                        break;
                }
            }
            ((SubscriptionActivity) this.holder.delegate).finish();
            return;
        }
        // Reached only when success is false; the screen stays open and none of the flags, events
        // or broadcasts above are sent.
        Toast.makeText((SubscriptionActivity) this.holder.delegate, R.string.subscription_failed, 0).show();
    }
}

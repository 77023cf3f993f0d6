/*
 * Exercises the foreground service that shows the mocked point in its notification. Before the
 * service starts, the point is handed over as Gson JSON under "save_mock_location_data" in the
 * shared preferences named after the package. The tests read the notification text and actions,
 * follow each action's saved intent, and call the service's receiver directly. For the edit and
 * refresh actions the receiver issues a start-service intent, which the test then feeds back into
 * the same controller.
 */
package location.changer.fake.gps.spoof.emulator.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import com.google.gson.Gson;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyForegroundServiceTest {

    /**
     * Uses commit() rather than apply() so the point is on disk before the service is created and
     * started.
     */
    private static ServiceController<MyForegroundService> startWith(LocationBean point) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putString("save_mock_location_data", new Gson().toJson(point)).commit();
        return Robolectric.buildService(MyForegroundService.class, new Intent(app, MyForegroundService.class)).create().startCommand(0, 1);
    }

    /**
     * Titles are CharSequence, so they are matched with contentEquals. The method returns null
     * when no action has that title.
     */
    private static Notification.Action action(Notification notification, String title) {
        for (Notification.Action action : notification.actions) {
            if (title.contentEquals(action.title)) {
                return action;
            }
        }
        return null;
    }

    @Test
    public void notificationShowsThePointWithStopAndUpsellAndStopEndsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        MyForegroundService service = startWith(new LocationBean(48.8584, 2.2945, "Paris")).get();
        assertTrue(MyForegroundService.isRunning);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification text begins with the address and then an opening parenthesis.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Paris ("));

        // Robolectric keeps the intent wrapped inside the PendingIntent. The upsell must open
        // SubscriptionActivity with the FROM_NOTIFICATION entry point.
        Intent upsell = shadowOf(action(notification, app.getString(R.string.remove_ads)).actionIntent).getSavedIntent();
        assertEquals(SubscriptionActivity.class.getName(), upsell.getComponent().getClassName());
        assertEquals("FROM_NOTIFICATION", upsell.getStringExtra("from where"));

        // The stop action is a broadcast. Idling the looper delivers it, and afterwards isRunning
        // must be false and a stop of this service must be recorded.
        app.sendBroadcast(shadowOf(action(notification, app.getString(R.string.stop)).actionIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyForegroundService.isRunning);
        assertEquals(MyForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    private static String text(MyForegroundService service) {
        return shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void newAddressAndRefreshReachTheRunningServiceThroughItsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MyForegroundService> controller = startWith(new LocationBean(1.5, 2.5, "Old"));
        // The new point keeps the same coordinates with a new address, so only the text should
        // change.
        Intent edit = new Intent(MyForegroundService.ACTION_EDIT_ADDRESS).putExtra("data", new LocationBean(1.5, 2.5, "New street"));
        // The receiver does not touch the service directly; it starts the service again with the
        // same action. Robolectric records that start instead of delivering it, so the test passes
        // it to startCommand itself.
        new MyForegroundService.ForegroundServiceReceiver().onReceive(app, edit);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyForegroundService.ACTION_EDIT_ADDRESS, started.getAction());
        // Start id 2 marks a second start of the already running service.
        controller.withIntent(started).startCommand(0, 2);
        assertTrue(text(controller.get()), text(controller.get()).startsWith("New street ("));

        // A refresh (VIP change) rebuilds the notification for the point being mocked, not the saved one.
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putString("save_mock_location_data", new Gson().toJson(new LocationBean(3, 4, "Elsewhere"))).commit();
        new MyForegroundService.ForegroundServiceReceiver().onReceive(app, new Intent(MyForegroundService.ACTION_REFRESH));
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertTrue(text(controller.get()).startsWith("New street ("));

        // Once stopped, the receiver starts nothing again.
        controller.destroy();
        new MyForegroundService.ForegroundServiceReceiver().onReceive(app, new Intent(MyForegroundService.ACTION_REFRESH));
        // The two earlier starts were already taken from the queue, so null here means the
        // receiver started nothing after destroy().
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}

/*
 * Keeps a started service in the foreground and, on the main thread, hands the current latitude
 * and longitude to MockLocationHelper every second. onStartCommand reloads the point from shared
 * preferences as JSON unless the intent is a refresh or an address edit. It rebuilds the
 * notification on every call and posts the repeating push only once per run, guarded by the static
 * isRunning flag. ForegroundServiceReceiver turns the stop action and the refresh or edit
 * broadcasts into stopService or startService calls. onDestroy cancels the push and removes the
 * test providers.
 */
package location.changer.fake.gps.spoof.emulator.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import app.dispatch3.DelegatingAdapter;
import app.mocklocation.MockLocationHelper;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Reports the chosen point (pref "save_mock_location_data") on the test location providers once a
 * second, under a foreground notification with a stop action, until it is stopped.
 */
public class MyForegroundService extends Service {
    public static final String ACTION_STOP = "location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION";
    public static final String ACTION_REFRESH = "location.changer.fake.gps.spoof.emulator.REFRESH_NOTIFICATION";
    public static final String ACTION_EDIT_ADDRESS = "location.changer.fake.gps.spoof.emulator.EDIT_ADDRESS";
    private static final String CHANNEL_ID = "mock_location";
    private static final int NOTIFICATION_ID = 1001;
    private static final long INTERVAL_MS = 1000L;

    /**
     * Shared with the receiver and set from the first start until onDestroy or a stop broadcast.
     * The receiver forwards refresh and edit broadcasts only while it is true, and onStartCommand
     * posts pushTask only while it is false, so repeated starts don't stack pushes.
     */
    public static boolean isRunning;
    /** The notification's large icon, decoded once by DelegatingAdapter. */
    public static Bitmap notificationIcon;

    /**
     * Null until a preference value is read; while null, pushTask only reschedules itself and the
     * notification has no content text.
     */
    public LocationBean location;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper and reposts itself after INTERVAL_MS, so the point is set again each
     * second until onDestroy removes it; a changed location is picked up on the next tick.
     */
    private final Runnable pushTask = new Runnable() {
        @Override
        public void run() {
            if (location != null) {
                MockLocationHelper.getInstance().setLocation(location.getLatitude(), location.getLongitude());
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The helper is initialised and the test providers enabled here, before any start command
        // can post pushTask.
        MockLocationHelper.getInstance().init(this);
        MockLocationHelper.enableTestProviders(this);
        // Subscribed on the background scheduler so the adapter's work runs off the main thread.
        new SourceObservable(new DelegatingAdapter(this, 0)).subscribeOn(WorkerSchedulers.background).subscribe();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, counts as a plain start and reloads the point
        // from preferences.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_EDIT_ADDRESS.equals(action)) {
            // Only the address is copied; latitude and longitude stay, and nothing is written back
            // to preferences.
            LocationBean bean = (LocationBean) intent.getSerializableExtra("data");
            if (bean != null && location != null) {
                location.setAddress(bean.getAddress());
            }
        } else if (!ACTION_REFRESH.equals(action)) {
            // A plain start rereads the saved JSON; if the key is missing, the previous location
            // is kept.
            String json = getSharedPreferences(getPackageName(), 0).getString("save_mock_location_data", null);
            if (json != null) {
                location = new Gson().fromJson(json, LocationBean.class);
            }
        }
        // startForeground runs on every command, including refresh and edit, so the rebuilt
        // notification replaces the one shown.
        Notification notification = buildNotification();
        // From API 29 the location foreground-service type is passed here.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        if (!isRunning) {
            isRunning = true;
            handler.post(pushTask);
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.mock_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT makes the pending intents
        // carry the newest extras, so the open action holds the current location.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Intent open = new Intent(this, MockLocationActivity.class);
        open.putExtra("data", location);
        Intent stop = new Intent(ACTION_STOP);
        // An explicit component sends the stop broadcast to this app's receiver only.
        stop.setComponent(new ComponentName(this, ForegroundServiceReceiver.class));
        // Request codes 0, 1 and 2 keep the three pending intents distinct.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.mock_notification_title))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, flags))
                .addAction(0, getString(R.string.stop), PendingIntent.getBroadcast(this, 1, stop, flags));
        if (location != null) {
            builder.setContentText(location.getAddress() + " (" + location.getLatitudeString() + "," + location.getLongitudeString() + ")");
        }
        if (notificationIcon != null) {
            builder.setLargeIcon(notificationIcon);
        }
        // The remove-ads action appears only while ads are on; an ACTION_REFRESH command rebuilds
        // the notification after that changes.
        if (!MyApplication.isAdsDisabled()) {
            Intent vip = new Intent(this, SubscriptionActivity.class);
            vip.putExtra("from where", "FROM_NOTIFICATION");
            builder.addAction(0, getString(R.string.remove_ads), PendingIntent.getActivity(this, 2, vip, flags));
        }
        return builder.build();
    }

    @Override
    public void onDestroy() {
        // Removing the callbacks first means no tick runs after the test providers are removed.
        handler.removeCallbacks(pushTask);
        MockLocationHelper.getInstance().removeTestProviders();
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only; binding returns no binder.
        return null;
    }

    /** Stops the mocking, refreshes the notification (VIP change) or takes a new address. */
    public static class ForegroundServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Intent service = new Intent(context, MyForegroundService.class);
            if (ACTION_STOP.equals(action)) {
                // Cleared here as well as in onDestroy, so refresh or edit broadcasts that arrive
                // before destruction are no longer forwarded.
                isRunning = false;
                context.stopService(service);
            } else if (isRunning && (ACTION_REFRESH.equals(action) || ACTION_EDIT_ADDRESS.equals(action))) {
                service.setAction(action);
                // Copies the broadcast's extras, such as the "data" LocationBean that an edit
                // reads.
                service.putExtras(intent);
                context.startService(service);
            }
        }
    }
}

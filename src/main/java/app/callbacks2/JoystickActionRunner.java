/*
 * Runs one of seven joystick-screen actions chosen by actionType. These are: pushing the selected
 * point to JoystickService, two ways of stopping the foreground service, starting the joystick,
 * opening the subscription screen, guiding the user to developer or system settings, and hiding
 * the marker's info window. Starting (case 2) saves the location through ActivityDbCallback on the
 * background scheduler and delivers the result to JoystickStateConsumer on the main thread. It
 * also passes this runner with 3 to StateCallback. The guide dialogs in case 4 are posted through
 * GuideDialogLauncher with this runner.
 */
package app.callbacks2;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

import app.analytics.AnalyticsTracker;
import app.mocklocation.MockLocationHelper;
import app.mocklocation.MockPermissionChecker;
import app.rx.operators.SourceObservable;
import app.rx.functions.DefaultSchedulers;
import jobs.StateCallback;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.schedulers.WorkerSchedulers;

// Actions run for JoystickActivity, selected by actionType.
public final class JoystickActionRunner implements Runnable {
    public final int actionType;
    public final JoystickActivity activity;

    public JoystickActionRunner(JoystickActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                // Hands the selected point over through JoystickService's static fields rather
                // than an intent. positionChanged marks that a new target has been written.
                JoystickService.targetPosition = activity.selectedLatLng;
                JoystickService.positionChanged = true;
                return;
            }
            case 1: {
                // Clears the running flag before stopping. Case 5 stops the same service and
                // updates the state without touching isRunning.
                MyForegroundService.isRunning = false;
                activity.stopService(new Intent(activity.activity, MyForegroundService.class));
                activity.updateJoystickState(false);
                return;
            }
            case 2: {
                JoystickActivity outer = activity;
                // Without mock-location permission, only a grant request is made and none of the
                // start sequence below runs.
                if (!MockPermissionChecker.isGranted(outer)) {
                    MockPermissionChecker.requestGrant(outer);
                    return;
                }
                // The last known location is used only when no start point was chosen. If that is
                // also null, a toast is shown and the joystick is not started.
                if (outer.startPosition == null) {
                    Location validLocation = outer.getLastKnownLocation(false);
                    if (validLocation == null) {
                        outer.showToast(R.string.unable_locate);
                        return;
                    }
                    outer.startPosition = new LatLng(validLocation.getLatitude(), validLocation.getLongitude());
                }
                // Index 0 saves the current location in a transaction on the background scheduler.
                // Its result reaches JoystickStateConsumer kind 0 on the main thread, and errors
                // go to the default handler.
                ActivityDbCallback dbTask = new ActivityDbCallback(outer, 0);
                new SourceObservable(dbTask)
                        .subscribeOn(WorkerSchedulers.background)
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new JoystickStateConsumer(outer, 0), DefaultSchedulers.errorHandler);
                // The static target is assigned before startService, so it already holds the start
                // point when the service starts.
                JoystickService.targetPosition = outer.startPosition;
                outer.startService(new Intent(outer.activity, JoystickService.class));
                outer.showToast(R.string.joystick_activated);
                AnalyticsTracker.logEvent("joystick_page_btn_click", "start_success");
                StateCallback callback = new StateCallback(this, 3);
                // Subscribed on the background scheduler with no observer, so anything the
                // callback emits is ignored.
                new SourceObservable(callback)
                        .subscribeOn(WorkerSchedulers.background)
                        .subscribe();
                // Runs after the service start and the two background subscriptions have been
                // issued. It does not wait for them to finish.
                outer.onJoystickStarted();
                return;
            }
            case 3: {
                // Logs the failed start and opens SubscriptionActivity with the joystick-unlock
                // origin in the "from where" extra.
                AnalyticsTracker.logEvent("joystick_page_btn_click", "start_fail_with_permission");
                JoystickActivity outer = activity;
                Intent intent = new Intent(outer.activity, SubscriptionActivity.class);
                intent.putExtra("from where", "FROM_JOYSTICK_UNLOCK");
                outer.startActivity(intent);
                return;
            }
            case 4: {
                JoystickActivity outer = activity;
                // The setting defaults to 0, so a missing value counts as developer options being
                // off.
                int devEnabled = Settings.Secure.getInt(outer.getContentResolver(), "development_settings_enabled", 0);
                if (devEnabled == 1) {
                    // On OnePlus devices the activity finishes itself before developer settings
                    // are opened.
                    if (Build.MANUFACTURER.equalsIgnoreCase("OnePlus")) {
                        outer.finish();
                    }
                    MockLocationHelper.getInstance();
                    MockLocationHelper.openDeveloperSettings(outer.activity);
                } else {
                    // Prefers the device-info screen. If no activity resolves it, the general
                    // settings screen is opened instead. The two use request codes 666 and 200,
                    // and in both branches a guide dialog is posted 100 ms later.
                    Intent devIntent = new Intent("android.settings.DEVICE_INFO_SETTINGS");
                    if (devIntent.resolveActivity(outer.getPackageManager()) != null) {
                        outer.startActivityForResult(devIntent, 666);
                        new Handler().postDelayed(new GuideDialogLauncher(this, 0), 100L);
                    } else {
                        Intent settingsIntent = new Intent("android.settings.SETTINGS");
                        outer.activity.startActivityForResult(settingsIntent, 200);
                        new Handler().postDelayed(new GuideDialogLauncher(this, 1), 100L);
                    }
                }
                return;
            }
            case 5: {
                JoystickActivity outer = activity;
                outer.stopService(new Intent(outer.activity, MyForegroundService.class));
                outer.updateJoystickState(false);
                return;
            }
            default: {
                // Any other actionType only hides the info window, and does nothing when no marker
                // exists.
                Marker marker = activity.marker;
                if (marker != null) {
                    marker.hideInfoWindow();
                }
                return;
            }
        }
    }
}

/*
 * Drives the joystick start flow from a location permission result, which arrives through
 * onGranted, onDenied or onPermanentlyDenied. When the checks pass and the app isn't ad-free,
 * onGranted reads the trial count off the main thread. It then subscribes a fresh handler with
 * autoStart false. That handler's accept either starts the service or offers a rewarded unlock.
 * Developer and mock help dialogs are stored on the activity, and a still-visible one is dismissed
 * before its replacement is shown.
 */
package app.callbacks2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.rx.Action;
import app.analytics.AnalyticsTracker;
import app.dialog.ConfirmDialog;
import app.dialog.FloatPermissionDialog;
import app.dialog.HelpDialog;
import app.dialog.BackPressHandler;
import app.mocklocation.MockLocationHelper;
import permission.PermissionCallback;
import app.util.ActivityChecker;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.functions.DefaultSchedulers;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * Callback for the joystick start button. onGranted checks the start conditions in order: GPS,
 * developer settings, mock provider, overlay permission, then location permission. It stops at the
 * first failing one with a dialog or toast. accept receives the remaining trial count.
 */
public final class StartButtonHandler implements PermissionCallback, Action {

    public final JoystickActivity activity;
    /**
     * When true, onGranted skips the developer, mock and overlay checks and calls
     * startLocationSimulation. accept then uses startServiceWithDelay(true) instead of
     * startService.
     */
    public final boolean autoStart;

    public StartButtonHandler(JoystickActivity activity, boolean autoStart) {
        this.activity = activity;
        this.autoStart = autoStart;
    }

    /**
     * Receives the trial count emitted by SettingsLoader mode 0.
     */
    @Override
    public void accept(Object o) {
        // o must be an Integer; a null value throws NullPointerException when it is unboxed below.
        Integer integer = (Integer) o;
        JoystickActivity activity = this.activity;
        // The count arrives asynchronously on the main thread, and by then the activity may be
        // finishing.
        if(activity.isFinishingOrDestroyed()) {
            return;
        }

        int remainingTime = integer;
        boolean autoStart = this.autoStart;
        // Example: a count of 3 starts the service at once. A count of 0 or less shows the unlock
        // dialog instead.
        if(remainingTime > 0) {
            if(autoStart) {
                activity.startServiceWithDelay(autoStart);
            } else {
                activity.startService();
            }
        } else {
            AnalyticsTracker.logEvent("joystick_page_btn_click", "unload_dialog");
            BaseActivity baseActivity = activity.activity;
            // autoStart becomes the task's flag. RewardAdCallback later passes that flag to
            // startServiceWithDelay when the ad's visibility changes.
            JoystickTask2 positiveAction = new JoystickTask2(JoystickTask2.TYPE_FINISH, activity, autoStart);
            JoystickActionRunner negativeAction =  new JoystickActionRunner(activity, 3);
            ConfirmDialog dialog = new ConfirmDialog(baseActivity);
            dialog.positiveAction = positiveAction;
            dialog.negativeAction = negativeAction;
            dialog.show();
        }
    }

    @Override
    public void onPermanentlyDenied() {
        AnalyticsTracker.logEvent("joystick_page_btn_click", "start_without_location");
        BaseActivity baseActivity = this.activity.activity;
        // A permanent denial shows a BackPressHandler dialog instead of a toast.
        new BackPressHandler(baseActivity, 3, (byte) 0).show();
    }

    @Override
    public void onDenied() {
        AnalyticsTracker.logEvent("joystick_page_btn_click", "start_without_location");
        // A plain denial only shows a toast.
        this.activity.showToast(R.string.please_turn_on_location_permissions);
    }

    @Override
    public void onGranted() {
        // Stays true unless one of the overlay checks below fails.
        boolean canDrawOverlays = true;
        AnalyticsTracker.logEvent("joystick_page_btn_click", "start_with_location");

        JoystickActivity activity = this.activity;
        // If GPS or location services are off, the flow ends with the toast in the else branch.
        if(ActivityChecker.isLocationEnabled(activity.activity)) {
            if(this.autoStart) {
                JoystickActivity.startLocationSimulation(activity);
            } else {
                // A missing setting reads as 0. Only the value 1 counts as developer options being
                // on.
                int developMode = Settings.Secure.getInt(activity.getContentResolver(), "development_settings_enabled", 0);
                // The helper is initialized before enableTestProviders. mockMode is computed even
                // when developer options are off, but it is only consulted after that check
                // passes.
                MockLocationHelper.getInstance().init(activity);
                boolean mockMode = MockLocationHelper.enableTestProviders(activity);
                if(developMode != 1) {
                    AnalyticsTracker.logEvent("without_developer_help_page_display", "Two_Dialog");
                    AnalyticsTracker.logEvent("joystick_page_btn_click", "start_without_developer");

                    // Dismissing the previous help dialog keeps at most one on screen before the
                    // field is overwritten.
                    if(activity.developerDialog != null && activity.developerDialog.isShowing()) {
                        activity.developerDialog.dismiss();
                    }

                    HelpDialog developerHelp = HelpDialog.forDeveloper(activity.activity);
                    activity.developerDialog = developerHelp;
                    developerHelp.activity = activity;
                    // The dialog keeps a reference back to this activity before it is shown.
                    developerHelp.show();
                } else {
                    AnalyticsTracker.logEvent("joystick_page_btn_click", "start_with_developer");

                    if(!mockMode) {
                        AnalyticsTracker.logEvent("without_mock_help_page_display", "Two_Dialog");
                        AnalyticsTracker.logEvent("joystick_page_btn_click", "start_without_mock_location");

                        // Same single-dialog rule as the developer help above.
                        if(activity.mockDialog != null && activity.mockDialog.isShowing()) {
                            activity.mockDialog.dismiss();
                        }

                        HelpDialog mockHelp = HelpDialog.forMock(activity.activity);
                        activity.mockDialog = mockHelp;
                        mockHelp.activity = activity;
                        mockHelp.show();
                    } else {
                        AnalyticsTracker.logEvent("joystick_page_btn_click", "start_with_mock_location");

                        // checks whether the app may draw overlays
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Below API 23, the app-op is checked through reflection on Context and
                        // AppOpsManager members. A non-String service name or any reflective
                        // failure counts as no permission.
                        if(sdkInt < 23) {
                            try {
                                Field serviceField = Context.class.getDeclaredField("APP_OPS_SERVICE");
                                serviceField.setAccessible(true);
                                // Field.get ignores its argument for a static field, so passing
                                // Context.class only satisfies the signature.
                                Object serviceName = serviceField.get(Context.class);
                                if(serviceName instanceof String) {
                                    Method checkOp = Context.class.getMethod("getSystemService", new Class[]{String.class});
                                    Object appOps = checkOp.invoke(activity, new Object[]{serviceName});
                                    Class clazz = Class.forName("android.app.AppOpsManager");
                                    Field opField = clazz.getDeclaredField("MODE_ALLOWED");
                                    opField.setAccessible(true);
                                    checkOp = clazz.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                                    // Checks the op for the calling uid and this package.
                                    Object result = checkOp.invoke(appOps, new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), activity.getPackageName()});
                                    // Any result other than the MODE_ALLOWED value read from
                                    // AppOpsManager means no permission.
                                    if(((Integer) result).intValue() != opField.getInt(clazz)) {
                                        canDrawOverlays = false;
                                    }
                                } else {
                                    canDrawOverlays = false;
                                }
                            } catch (Exception e) {
                                canDrawOverlays = false;
                            }
                        } else if(sdkInt < 26) {
                            // API 23 to 25 rely on Settings.canDrawOverlays alone.
                            canDrawOverlays = Settings.canDrawOverlays(activity);
                        } else {
                            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                            if(appOpsManager != null) {
                                int mode = appOpsManager.checkOpNoThrow("android:system_alert_window", Process.myUid(), activity.getPackageName());
                                // On API 26 and up, permission is denied only when canDrawOverlays
                                // is false and the op mode is neither MODE_ALLOWED (0) nor
                                // MODE_IGNORED (1).
                                if(!Settings.canDrawOverlays(activity) && mode != 0 && mode != 1) {
                                    canDrawOverlays = false;
                                }
                            } else {
                                canDrawOverlays = false;
                            }
                        }

                        if(!canDrawOverlays) {
                            AnalyticsTracker.logEvent("joystick_page_btn_click", "start_without_float_permission");
                            AnalyticsTracker.logEvent("float_permission_dialog_display");
                            FloatPermissionDialog floatPermissionDialog = new FloatPermissionDialog((Context) activity);
                            floatPermissionDialog.activity = activity;
                            // The dialog and the activity keep references to each other.
                            activity.floatPermissionDialog = floatPermissionDialog;
                            floatPermissionDialog.show();
                        } else {
                            AnalyticsTracker.logEvent("joystick_page_btn_click", "start_with_float_permission");

                            // shown is a static flag. If the permission is now granted after that
                            // dialog was shown, allow_done is logged once and the flag is cleared.
                            if(FloatPermissionDialog.shown) {
                                FloatPermissionDialog.shown = false;
                                AnalyticsTracker.logEvent("float_permission_dialog_click", "allow_done");
                            }

                            // Ad-free users start immediately, without the trial count check.
                            if(ActivityChecker.isAdFree(activity.activity)) {
                                activity.startService();
                            } else {
                                // Without VIP, the trial count is read on the IO
                                // scheduler. It is then handed on the main thread to a new handler
                                // with autoStart false, so a positive count calls startService.
                                new SourceObservable(new SettingsLoader(activity, 0))
                                        .subscribeOn(WorkerSchedulers.background)
                                        .observeOn(MainThreadSchedulers.mainThread())
                                        .subscribe(new StartButtonHandler(activity, false), DefaultSchedulers.errorHandler);
                            }
                        }
                    }
                }
            }
        } else {
            activity.showToast(R.string.please_turn_on_gps_or_location_information);
        }

    }

}

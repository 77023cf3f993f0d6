/*
 * Robolectric tests of the joystick screen's start button. Before each test every gate is opened:
 * location permissions granted, developer options on, mock location allowed for this app, overlay
 * drawing allowed. Each refusal test closes one gate, presses start, checks what is shown (a
 * toast, a help dialog, a permission dialog, the page its button opens), and checks that no
 * service was started. The trial tests count the stored trials down over three starts, then check
 * the unlock choice and its upgrade, ad and no-network branches.
 */
package app.callbacks2;

import static location.changer.fake.gps.spoof.emulator.activity.JoystickActivityTest.createStartedService;
import static location.changer.fake.gps.spoof.emulator.activity.JoystickActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.dialog.BackPressHandler;
import app.dialog.ConfirmDialog;
import app.dialog.FloatPermissionDialog;
import app.dialog.HelpDialog;
import app.dialog.PageDialog;
import app.prefs.PrefsUtil;
import app.rx.functions.DefaultSchedulers;
import app.rx.operators.SourceObservable;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

/** The start button's gates, each refusal with what it shows, and the trial gate. */
@RunWith(RobolectricTestRunner.class)
public class StartButtonHandlerTest {
    private Application app;
    private AppOpsManager ops;

    @Before
    public void allGatesOpen() {
        app = RuntimeEnvironment.getApplication();
        // isRunning is static and outlives each test, so it is reset to keep an earlier test's
        // service from changing what start does.
        JoystickService.isRunning = false;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Allowed mode for this uid and package is what the mock-location gate checks; one test
        // switches it to errored.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private JoystickActivity open() throws InterruptedException {
        JoystickActivity activity = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        // Blocks until the map is ready; the toast reset then drops anything shown while opening,
        // so the latest toast is the one the press caused.
        waitFor(() -> activity.map != null);
        ShadowToast.reset();
        return activity;
    }

    private void pressStart(JoystickActivity activity) {
        activity.binding.startButton.performClick();
        // Idling runs what the click posted, so dialogs and toasts exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Dialog dialog) {
        // The dialogs share the tv_title view, so its text tells which dialog showed.
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void gpsOffRefusesWithAToast() throws Exception {
        JoystickActivity activity = open();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        pressStart(activity);
        assertEquals(app.getString(R.string.please_turn_on_gps_or_location_information), ShadowToast.getTextOfLatestToast());
        // A null next service shows the refusal stopped before the joystick service started; each
        // gate ends with this check.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void developerOptionsOffShowsTheDeveloperHelpWhoseButtonOpensTheSettings() throws Exception {
        // Set before the screen opens, so it sees developer options off from the start.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 0);
        JoystickActivity activity = open();
        pressStart(activity);
        assertTrue(activity.developerDialog.isShowing());
        assertEquals(app.getString(R.string.developer_options_title), title(activity.developerDialog));
        assertNull(shadowOf(app).getNextStartedService());

        activity.developerDialog.findViewById(R.id.btn_first).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The button may lead to either of two settings actions, and either is accepted.
        assertTrue("android.settings.DEVICE_INFO_SETTINGS".equals(settings.getAction()) || Settings.ACTION_SETTINGS.equals(settings.getAction()));
    }

    @Test
    public void notTheMockLocationAppShowsTheMockHelp() throws Exception {
        // Errored mode makes this app not the chosen mock-location app while every other gate
        // stays open.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        JoystickActivity activity = open();
        pressStart(activity);
        assertTrue(activity.mockDialog.isShowing());
        assertEquals(app.getString(R.string.mock_location_title), title(activity.mockDialog));
        assertNull(shadowOf(app).getNextStartedService());

        // Its button opens the developer options, where the mock-location app is picked.
        activity.mockDialog.findViewById(R.id.btn_first).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void noOverlayPermissionShowsTheFloatPermissionDialog() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        // Both the overlay flag and the system-alert-window app op are closed, so the overlay is
        // refused whichever one the app reads.
        shadowOf(ops).setMode("android:system_alert_window", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        JoystickActivity activity = open();
        pressStart(activity);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FloatPermissionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_first).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // The dialog's static shown flag must be set once its button has been used.
        assertTrue(FloatPermissionDialog.shown);
    }

    @Test
    public void deniedLocationPermissionToastsOrOffersTheAppSettings() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        JoystickActivity activity = open();
        // Opening with permissions denied makes the screen request them; that request's array and
        // REQUEST_CODE are reused to hand the denial back by calling onRequestPermissionsResult
        // directly.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // One denied result for each of the two requested permissions.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // Denied, and the system may still ask again: a toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        pressStart(activity);
        activity.onRequestPermissionsResult(JoystickActivity.REQUEST_CODE, asked, denied);
        assertEquals(app.getString(R.string.please_turn_on_location_permissions), ShadowToast.getTextOfLatestToast());

        // Denied for good: the dialog that leads to the app's settings page.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        pressStart(activity);
        activity.onRequestPermissionsResult(JoystickActivity.REQUEST_CODE, asked, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BackPressHandler);
        assertEquals(app.getString(R.string.location_permission_title), title(dialog));
        dialog.findViewById(R.id.btn_first).performClick();
        // The settings page is started through the application context, so it is read from the
        // app's shadow, not the activity's.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withoutVipEachStartUsesATrialAndTheFourthStartAsksToUnlock() throws Exception {
        JoystickActivity activity = open();
        activity.setLocation(new com.google.android.gms.maps.model.LatLng(10.0, 20.0));
        // left is the trial count each start must leave stored: 2, then 1, then 0.
        for (int left = 2; left >= 0; left--) {
            activity.binding.startButton.performClick();
            // As on a phone, the started service is created at once and ends when it is stopped.
            ServiceController<JoystickService> service = createStartedService(app);
            int expected = left;
            waitFor(() -> PrefsUtil.getInt(app, 3, "joystick trial time") == expected);
            // Stop before the next start.
            waitFor(() -> activity.binding.startButton.isSelected());
            pressStart(activity);
            service.destroy();
        }
        // A fourth press with no trials left must show the unlock confirm dialog and start
        // nothing.
        pressStart(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(app.getString(R.string.unlock_title), title(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void noTrialLeftAsksToUnlockByUpgradeOrAd() throws Exception {
        // With 0 trials stored, the very first attempt reaches the unlock choice.
        PrefsUtil.putInt(app, 0, "joystick trial time");
        JoystickActivity activity = open();
        activity.setLocation(new com.google.android.gms.maps.model.LatLng(10.0, 20.0));
        // Feeds SettingsLoader's emission straight into a StartButtonHandler through a
        // SourceObservable, with the default error handler, instead of pressing start.
        new SourceObservable(new SettingsLoader(activity, 0)).subscribe(new StartButtonHandler(activity, false), DefaultSchedulers.errorHandler);
        assertNull(shadowOf(app).getNextStartedService());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        assertEquals(app.getString(R.string.unlock_title), title(confirm));

        // Upgrade: the subscription screen, told where it came from.
        confirm.findViewById(R.id.btn_second).performClick();
        Intent subscription = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
        // The from-where extra names the entry point; the no-network upgrade page below passes
        // FROM_JOYSTICK instead.
        assertEquals("FROM_JOYSTICK_UNLOCK", subscription.getStringExtra("from where"));

        // Watch an ad: when the ads have closed, the joystick starts.
        new StartButtonHandler(activity, false).accept(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_first).performClick();
        // The service starts only after the ads close, asynchronously, so this waits for it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(JoystickService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Watch an ad without network: the upgrade page instead.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network turns the ad button into the PageDialog upgrade page and starts no
        // service.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new StartButtonHandler(activity, false).accept(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_first).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade instanceof PageDialog);
        assertTrue(upgrade.isShowing());
        assertNull(shadowOf(app).getNextStartedService());
        upgrade.findViewById(R.id.bg_upgrade).performClick();
        assertEquals("FROM_JOYSTICK", shadowOf(activity).getNextStartedActivity().getStringExtra("from where"));
    }
}

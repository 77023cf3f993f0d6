/*
 * Robolectric tests that drive the joystick screen from end to end. Each test opens the activity
 * and waits until its map is ready. To pick a point, a test moves the camera and dispatches touch
 * events at the map's centre. It then clicks buttons and checks the service intents Robolectric
 * records, the static fields on JoystickService, toasts, view states and rows read back from the
 * Room history. The @Before method clears static singletons, grants permissions and switches on
 * developer options, the mock-location app op and overlay drawing, so each test starts as a fresh
 * process with every gate open. waitFor and createStartedService are public static because the
 * other screen's tests reuse them.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.location.LocationTracker;
import app.prefs.PrefsUtil;
import library.version.TaggedCallback;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

/** The joystick screen's jobs, run through its buttons, the map stand-in and the Room history. */
@RunWith(RobolectricTestRunner.class)
public class JoystickActivityTest {
    /**
     * The application Robolectric builds for the current test. gates sets it, and it is used for
     * shadows, string lookups and database access.
     */
    private Application app;

    @Before
    public void gates() {
        app = RuntimeEnvironment.getApplication();
        // JoystickService keeps its state in static fields, which outlive any activity and would
        // carry from one test into the next. Resetting them makes each screen open with no
        // joystick running and no target.
        JoystickService.isRunning = false;
        JoystickService.targetPosition = null;
        // Each test is a new start of the app: no database or tracker kept from the one before.
        try {
            // MockDatabase holds its singleton in a private static field named instance, so
            // reflection is the only way to drop the previous test's database before this one
            // runs.
            Field database = MockDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails setup at once rather than letting an old database
            // leak into the test.
            throw new AssertionError(e);
        }
        // These two singletons are public static, so plain assignment clears them without
        // reflection.
        TaggedCallback.databaseHelper = null;
        LocationTracker.instance = null;
        // GPS is on by default; developer options on, this app the mock-location app, overlay allowed, location granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Writes the developer-options switch under its raw secure-settings key; 1 means on.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The mock-location app op for this uid and package is what the platform checks to decide
        // whether this app is the selected mock-location app.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Polls the condition up to 200 times. Each round moves the main looper's clock on by 100 ms,
     * runs what falls due, then sleeps 10 ms of real time so background threads such as Room
     * queries can finish. At worst that is 20 s of looper time and about 2 s of real sleeping.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The condition is read once more, so the test fails here if it is still false after the
        // 200th round.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs the main thread a task at a time until the joystick service is started, and creates it at
     * once, as Android does: before any later result, such as the history count, can read its state.
     */
    public static ServiceController<JoystickService> createStartedService(Application app) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Up to 2000 rounds: one queued task is run when the looper has work, and 1 ms is slept
        // when it is idle so background threads can post. peek leaves the intent queued for the
        // read below.
        for (int i = 0; i < 2000 && shadowOf(app).peekNextStartedService() == null; i++) {
            // runOneTask is used instead of idle so the loop stops right after the task that
            // starts the service. idle would also run later tasks, which would read service state
            // before onCreate had run.
            if (looper.isIdle()) {
                Thread.sleep(1);
            } else {
                looper.runOneTask();
            }
        }
        // getNextStartedService consumes the intent, unlike peek, so later checks in the test do
        // not see it again.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(JoystickService.class.getName(), started.getComponent().getClassName());
        // The service is built from the recorded intent and only onCreate runs. Callers chain
        // startCommand when they also need onStartCommand.
        return Robolectric.buildService(JoystickService.class, started).create();
    }

    private JoystickActivity open() throws InterruptedException {
        // setup runs create, start, resume and makes the activity visible. The map arrives
        // asynchronously, so the caller waits until activity.map is set.
        JoystickActivity activity = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        waitFor(() -> activity.map != null);
        return activity;
    }

    @Test
    public void startButtonStartsTheJoystickAtTheChosenPointAndSavesItToTheHistory() throws Exception {
        JoystickActivity activity = open();
        // Centring the camera on a point and then tapping the view's middle selects exactly that
        // point, here 48.1, 11.5.
        centre(activity, new LatLng(48.1, 11.5));
        tapMapCentre(activity);

        activity.binding.startButton.performClick();
        // Without VIP the start waits for the trial count, read in the background.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(JoystickService.class.getName(), service.getComponent().getClassName());
        // The activity writes the chosen point into the static target before starting the service;
        // latitudes are compared to within 1e-6 degrees.
        assertEquals(48.1, JoystickService.targetPosition.latitude, 1e-6);
        assertEquals(app.getString(R.string.joystick_activated), ShadowToast.getTextOfLatestToast());
        // The history row is written off the main thread, so the test polls until exactly one row
        // exists.
        waitFor(() -> history().size() == 1);
        assertEquals(48.1, history().get(0).latitude, 1e-6);
        // The history badge becomes visible only once the history has a row.
        waitFor(() -> activity.binding.countView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pressingStartAgainStopsTheJoystick() throws Exception {
        JoystickActivity activity = open();
        centre(activity, new LatLng(48.1, 11.5));
        tapMapCentre(activity);
        activity.binding.startButton.performClick();
        // Creating the service runs its onCreate, so the screen sees a running joystick and
        // selects the start button.
        createStartedService(app);
        waitFor(() -> activity.binding.startButton.isSelected());
        waitFor(() -> activity.binding.countView.getVisibility() == View.VISIBLE);
        // The screen follows the joystick it started: the first fix recentres the camera.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1);
        fix.setLongitude(11.5);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to the registered location listeners, and the idle that
        // follows runs their callbacks.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // needRecenter is false once the screen has recentred on the first fix.
        assertFalse(JoystickService.needRecenter);
        // While the joystick is running, the same button stops it; Robolectric records the
        // stopService intent.
        activity.binding.startButton.performClick();
        assertEquals(JoystickService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.binding.startButton.isSelected());
        assertFalse(activity.binding.toggleButton.isSelected());
    }

    @Test
    public void theScreenFollowsTheRunningJoystickAndNoticesWhenItsOverlayIsRemoved() throws Exception {
        // The target is set before the service is created, so the joystick starts at 30, 31
        // without the screen choosing a point.
        JoystickService.targetPosition = new LatLng(30.0, 31.0);
        // The service is built with no intent and started with flags 0 and startId 1.
        ServiceController<JoystickService> service = Robolectric.buildService(JoystickService.class).create().startCommand(0, 1);
        // 300 ms of looper time lets the service's posted startup work run before the screen
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        JoystickActivity activity = open();
        // The toggle is already selected because the screen finds the joystick running when it
        // opens.
        assertTrue(activity.binding.toggleButton.isSelected());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location mocked = new Location(LocationManager.GPS_PROVIDER);
        mocked.setLatitude(30.0);
        mocked.setLongitude(31.0);
        mocked.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(mocked);
        shadowOf(Looper.getMainLooper()).idle();
        // The camera target has followed the fix to latitude 30.
        assertEquals(30.0, activity.map.getCameraPosition().target.latitude, 1e-6);
        assertFalse(JoystickService.needRecenter);

        // The pad was dropped on the remove area: the service ends, the next fix resets the screen.
        service.destroy();
        // 1100 ms of looper time lets delayed work posted around the destroy run before the next
        // fix arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The fix gets the current elapsed time, so it carries a newer timestamp than the first
        // delivery.
        mocked.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(mocked);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.toggleButton.isSelected());
        assertFalse(activity.binding.startButton.isSelected());
    }

    private List<MockEntity> history() {
        try {
            // A new single-thread executor runs the Room query and get blocks until it returns.
            // Any failure, including one inside the query, becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(() -> MockDatabase.getInstance(app).historyDao().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A tap in the middle of the map, where the camera points. */
    private static void tapMapCentre(JoystickActivity activity) {
        View map = activity.binding.mapView;
        // The view's middle in pixels; for example, a 600 by 1200 view is tapped at 300, 600.
        tapAt(map, map.getWidth() / 2f, map.getHeight() / 2f);
    }

    /**
     * Sends a down event and, 10 ms later, an up event at the same point. That is far below the
     * long-press delay, so the map reads it as a tap.
     */
    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void centre(JoystickActivity activity, LatLng latLng) throws InterruptedException {
        // moveCamera applies at once, and the idle runs the camera listeners the screen
        // registered.
        activity.map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapTapSetsTheStartPointWithItsInfoWindowAndWhileRunningTeleportsTheJoystick() throws Exception {
        JoystickActivity activity = open();
        centre(activity, new LatLng(40.0, -3.0));
        tapMapCentre(activity);
        // The tap set the start point to the camera target, 40.0, -3.0.
        assertEquals(40.0, activity.startPosition.latitude, 1e-6);
        assertEquals(-3.0, activity.startPosition.longitude, 1e-6);
        assertTrue(activity.marker.isInfoWindowShown());
        // The info window prints the coordinates in brackets, latitude first.
        assertTrue(activity.infoWindowBinding.coordinatesView.getText().toString().startsWith("(40.0"));
        // The map wrapper holds the same marker, so it can pass touches on to that marker's info
        // window.
        assertEquals(activity.marker, activity.binding.mapWrapper.marker);

        activity.binding.startButton.performClick();
        // Starts the joystick at 40, -3 and runs both onCreate and onStartCommand.
        createStartedService(app).startCommand(0, 1);
        // The screen opened again while the joystick runs.
        activity = open();
        assertTrue(activity.binding.toggleButton.isSelected());
        centre(activity, new LatLng(41.0, -4.0));
        tapMapCentre(activity);
        // While the joystick runs, a map tap moves the service's static target directly and raises
        // positionChanged so the service picks up the jump.
        assertEquals(41.0, JoystickService.targetPosition.latitude, 1e-6);
        assertEquals(-4.0, JoystickService.targetPosition.longitude, 1e-6);
        assertTrue(JoystickService.positionChanged);
        assertEquals(41.0, activity.currentLatLng.latitude, 1e-6);
        assertEquals(-4.0, activity.marker.getPosition().longitude, 1e-6);
    }

    @Test
    public void mapStyleDialogSwitchesTheMapToSatellite() throws Exception {
        JoystickActivity activity = open();
        activity.findViewById(R.id.iv_map_style).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.rv_style);
        // The style list fills asynchronously and must hold four entries before any row can be
        // clicked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The dialog's RecyclerView has no children until it is measured and laid out, so a 600 by
        // 1200 box is forced before getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        // Row index 2 is the satellite style.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.map.getMapType());
        // The chosen style is saved under "pref map style" as its row index, 2.
        assertEquals(2, PrefsUtil.getInt(app, 0, "pref map style"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void automaticMapStyleTurnsToSatelliteWhenZoomedInClosely() throws Exception {
        JoystickActivity activity = open();
        // Waits until the screen's style is 1, which this test relies on as the starting style
        // before zooming.
        waitFor(() -> activity.mapStyle == 1);
        // At zoom 19 the map switches to satellite.
        activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.0, -3.0), 19f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.map.getMapType());
        // Back at zoom 15 it returns to the normal map type.
        activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.0, -3.0), 15f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.map.getMapType());
    }

    @Test
    public void favoriteButtonInTheInfoWindowAddsThenRemovesTheFavorite() throws Exception {
        JoystickActivity activity = open();
        centre(activity, new LatLng(35.0, 139.0));
        tapMapCentre(activity);
        View button = activity.infoWindowBinding.favoriteButton;
        // Waiting for layout gives the button a real position in the window, which tapFavorite
        // needs.
        waitFor(() -> button.isLaidOut());
        assertFalse(button.isSelected());

        // The first touch adds the point to favorites and selects the button; the second removes
        // it again.
        tapFavorite(activity);
        waitFor(() -> button.isSelected());
        assertEquals(app.getString(R.string.added_favorites), ShadowToast.getTextOfLatestToast());

        tapFavorite(activity);
        waitFor(() -> !button.isSelected());
        assertEquals(app.getString(R.string.removed_favorites), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredFavoriteIsAMarkerThatShowsStarredAndIsGoneOnceRemoved() throws Exception {
        LocationBean stored = new LocationBean(-33.9, 18.4, "Cape Town");
        // The stored favorite is inserted straight into the favorites table on a background thread
        // before the screen opens, so the screen has to load it.
        Executors.newSingleThreadExecutor().submit(() -> new TaggedCallback(app, 0).getDatabase()
                .insert("favorites", null, TaggedCallback.toContentValues(stored))).get();
        JoystickActivity activity = open();
        // Each stored favorite becomes one marker on the map.
        waitFor(() -> activity.markers.size() == 1);
        Marker favorite = activity.markers.get(0);
        assertEquals(new LatLng(-33.9, 18.4), favorite.getPosition());

        // Centring on the marker and tapping the middle selects the stored favorite itself.
        centre(activity, favorite.getPosition());
        tapMapCentre(activity);
        View button = activity.infoWindowBinding.favoriteButton;
        assertTrue(activity.marker.isInfoWindowShown());
        // The button is already selected because the selected point is a stored favorite.
        assertTrue(button.isSelected());
        assertEquals(new LatLng(-33.9, 18.4), activity.startPosition);

        waitFor(() -> button.isLaidOut());
        tapFavorite(activity);
        waitFor(() -> !button.isSelected());
        // Removing the favorite also removes its marker and closes its info window.
        assertTrue(activity.markers.isEmpty());
        assertFalse(favorite.isInfoWindowShown());
    }

    /** A touch on the info window's favorite button, through the map wrapper as the user's finger comes. */
    private static void tapFavorite(JoystickActivity activity) {
        // Both views' positions in the window are read. Their difference is the button's offset
        // inside the wrapper. For example, a wrapper at 0, 100 and a button at 50, 300 give a
        // touch at 52, 202, two pixels inside the button's top-left corner.
        int[] wrapper = new int[2];
        int[] button = new int[2];
        activity.binding.mapWrapper.getLocationInWindow(wrapper);
        activity.infoWindowBinding.favoriteButton.getLocationInWindow(button);
        tapAt(activity.binding.mapWrapper, button[0] - wrapper[0] + 2, button[1] - wrapper[1] + 2);
    }

    @Test
    public void aPointPickedInTheHistoryBecomesTheStartPoint() throws Exception {
        JoystickActivity activity = open();
        activity.findViewById(R.id.iv_search).performClick();
        // Each toolbar icon starts its own screen for a result, and each is told apart by its
        // request code.
        assertEquals(4933, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.findViewById(R.id.iv_favorites).performClick();
        assertEquals(4935, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.findViewById(R.id.iv_history).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4934, request.requestCode);
        // The extra tells the history screen it was opened from the joystick screen.
        assertTrue(request.intent.getBooleanExtra("EXTRA_FROM_JOYSTICK", false));

        // One history row is added so the history screen has something to pick.
        Executors.newSingleThreadExecutor().submit(() -> MockDatabase.getInstance(app).historyDao().insertLocation(52.5, 13.4, "Berlin")).get();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request.intent).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_history);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is laid out at 600 by 1200 so its first row exists as a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        list.getChildAt(0).performClick();
        // Picking a row sets this result code and finishes the history screen.
        assertEquals(30865, shadowOf(history).getResultCode());
        assertTrue(history.isFinishing());

        // The history screen's result intent is delivered to the joystick screen's result handler
        // under the original request.
        shadowOf(activity).receiveResult(request.intent, 30865, shadowOf(history).getResultIntent());
        assertEquals(new LatLng(52.5, 13.4), activity.startPosition);
        assertEquals(new LatLng(52.5, 13.4), activity.marker.getPosition());
    }

    @Test
    public void historyBadgeShowsOnceThereIsHistory() throws Exception {
        JoystickActivity empty = open();
        // With an empty history the badge stays hidden.
        waitFor(() -> empty.binding.countView.getVisibility() == View.GONE);
        Executors.newSingleThreadExecutor().submit(() -> MockDatabase.getInstance(app).historyDao().insertLocation(1.0, 2.0, "")).get();
        // A second screen reads the history count when it opens, so it shows the badge.
        JoystickActivity activity = open();
        waitFor(() -> activity.binding.countView.getVisibility() == View.VISIBLE);
    }
}

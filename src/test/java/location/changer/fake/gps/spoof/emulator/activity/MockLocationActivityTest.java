/*
 * Robolectric tests for the main mock-location map screen, the foreground service it starts, and
 * the rating, unlock, guide, style and exit dialogs on the way. Two nested shadows replace
 * platform pieces. AddressBook answers every geocoder lookup with one line set by the test and can
 * hold answers back with a latch. TestProviders accepts a test-provider fix only while the
 * mock-location app op is allowed. Tests open the screen, press the MapView with real motion
 * events and click views by id, calling idle after each step so background geocoding, Room work
 * and delayed tasks land. Service intents recorded by Robolectric are turned into running services
 * with runService.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.RatingDialog;
import app.location.LocationManagerTracker;
import app.location.LocationTracker;
import app.mocklocation.MockLocationHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import library.version.TaggedCallback;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.dialog.RewardAdDialog;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The Config line installs both nested shadows for every test here, so every geocoder lookup and
 * every test-provider fix made by the app goes through them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MockLocationActivityTest.AddressBook.class, MockLocationActivityTest.TestProviders.class})
public class MockLocationActivityTest {

    /** The device's geocoder: answers every point with one address line. */
    @Implements(Geocoder.class)
    public static class AddressBook {
        /**
         * The address every lookup returns; null makes every lookup return an empty list. It is
         * volatile because the test thread writes it while a geocoding thread reads it.
         */
        static volatile String line;
        /**
         * When set, every lookup blocks until the latch is counted down, so a test can release the
         * address after mocking has started.
         */
        static volatile CountDownLatch gate;

        @Implementation
        protected static boolean isPresent() {
            // Reports that a geocoder exists even in the JVM, so the app goes ahead with lookups.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws InterruptedException {
            if (gate != null) {
                // Blocks the thread that asked for the address, not the test thread.
                gate.await();
            }
            if (line == null) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.US);
            // One address with a single line at index 0, whatever point and max were asked for.
            address.setAddressLine(0, line);
            return Collections.singletonList(address);
        }
    }

    /** Android's test providers: only the selected mock-location app may report through them. */
    @Implements(LocationManager.class)
    public static class TestProviders extends ShadowLocationManager {
        @Implementation
        protected void setTestProviderLocation(String provider, Location location) {
            Application app = RuntimeEnvironment.getApplication();
            AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
            // The same op that grantLocation sets decides this: MODE_ERRORED throws
            // SecurityException, and MODE_ALLOWED lets the fix through.
            if (ops.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                throw new SecurityException(app.getPackageName() + " is not the mock location app");
            }
            // The parent shadow records the fix as the provider's last known location and delivers
            // it to listeners, which getLastKnownLocation in the tests relies on.
            simulateLocation(provider, location);
        }
    }

    /** Each test is a fresh start of the app's process: its singletons start empty. */
    @Before
    public void freshProcess() throws Exception {
        MyForegroundService.isRunning = false;
        TaggedCallback.databaseHelper = null;
        LocationTracker.instance = null;
        LocationManagerTracker.instance = null;
        // Both classes keep their singletons in private static fields named instance, cleared by
        // reflection. A missing field throws and fails setup.
        for (Class<?> type : new Class<?>[]{MockDatabase.class, MockLocationHelper.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // No address and no latch by default, so a test that does not set them gets empty lookups
        // that never block.
        AddressBook.line = null;
        AddressBook.gate = null;
    }

    static MockLocationActivity open() {
        MockLocationActivity activity = Robolectric.buildActivity(MockLocationActivity.class).setup().get();
        // Runs the posted startup work, such as map readiness and the first database reads, before
        // the test looks at fields.
        idle();
        return activity;
    }

    static void idle() {
        // Ten rounds of 100 ms looper time and 20 ms of real sleep: 1 s of looper time and about
        // 200 ms of wall-clock time. This lets background threads finish and post back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // Location permissions are granted either way. mockApp false sets the op to MODE_ERRORED, so
    // the app is not the mock-location app and TestProviders refuses its fixes.
    static void grantLocation(boolean mockApp) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), mockApp ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    static void geocodeAs(String line) {
        AddressBook.line = line;
    }

    /** A finger on the map's view at (x, y), held for the given time. */
    static void touch(MockLocationActivity activity, float x, float y, long holdMs) {
        MapView map = activity.mapView;
        long down = SystemClock.uptimeMillis();
        // The clock is advanced between the down and up events. A hold of 1500 ms lets the map's
        // long-press fire, while 50 ms stays a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        map.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void tap(MockLocationActivity activity, float dx, float dy) {
        // Offsets are from the view's centre; for example, 40, 30 touches 40 px right of and 30 px
        // below the middle.
        touch(activity, activity.mapView.getWidth() / 2f + dx, activity.mapView.getHeight() / 2f + dy, 50);
    }

    static void click(MockLocationActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tapAndLongPressPickThePointAndMarkIt() {
        MockLocationActivity activity = open();
        tap(activity, 40, 30);
        LatLng tapped = activity.selectedMarker.getPosition();
        // A tap makes the tapped point both the marker's position and the current location.
        assertEquals(activity.currentLocation.getLatitude(), tapped.latitude, 1e-9);
        assertEquals(activity.currentLocation.getLongitude(), tapped.longitude, 1e-9);
        // The coordinate label is the screen's own latitude and longitude strings inside brackets,
        // separated by a comma.
        assertEquals("(" + activity.currentLocation.getLatitudeString() + "," + activity.currentLocation.getLongitudeString() + ")",
                activity.mTvLatLng.getText().toString());
        // A 1500 ms press at 60 px left of centre, which is 100 px left of the earlier tap at +40.
        touch(activity, activity.mapView.getWidth() / 2f - 60, activity.mapView.getHeight() / 2f - 20, 1500);
        LatLng pressed = activity.selectedMarker.getPosition();
        // The pressed point is west of the tapped one, which shows the long press moved the
        // selection.
        assertTrue(pressed.longitude < tapped.longitude);
        assertEquals(activity.currentLocation.getLongitude(), pressed.longitude, 1e-9);
    }

    @Test
    public void myLocationFixBecomesTheSelection() {
        // Permissions are granted, but the mock op is off because this test only reads the real
        // location.
        grantLocation(false);
        geocodeAs("1 Main Street");
        MockLocationActivity activity = open();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        fix.setTime(System.currentTimeMillis());
        // The fix goes to the screen's location listener, which selects it and looks up its
        // address.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertEquals(48.8584, activity.myLocationLatLng.latitude, 1e-9);
        assertEquals(new LatLng(48.8584, 2.2945), activity.selectedMarker.getPosition());
        assertEquals("1 Main Street", activity.mTvAddress.getText().toString());
    }

    @Test
    public void selectedPointIsReverseGeocoded() {
        geocodeAs("221B Baker Street");
        MockLocationActivity activity = open();
        tap(activity, 10, 10);
        assertEquals("221B Baker Street", activity.currentLocation.getAddress());
        assertEquals("221B Baker Street", activity.mTvAddress.getText().toString());
    }

    /** Starts mocking the tapped point as a user does: start, then the unlock dialog's "watch ad". */
    static MockLocationActivity startMocking() {
        grantLocation(true);
        Application app = RuntimeEnvironment.getApplication();
        // With this flag set in the package-named preferences, start skips the rating dialog and
        // shows the unlock dialog. The rating tests below leave the flag unset and get the rating
        // dialog.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("is_show_rate_dialog", true).commit();
        MockLocationActivity activity = open();
        tap(activity, 40, 30);
        click(activity, R.id.btn_start);
        // Clicking watch ad is enough in these tests for the start to go through.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_ad).performClick();
        idle();
        return activity;
    }

    static MyForegroundService runService(Intent intent) {
        // Creates the service from the recorded intent and starts it with flags 0 and startId 1.
        // The idle then runs its first posted updates.
        MyForegroundService service = Robolectric.buildService(MyForegroundService.class, intent).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    @Test
    public void startMockingPushesThePointToTheTestProvider() {
        geocodeAs("Somewhere 5");
        MockLocationActivity activity = startMocking();
        assertTrue(activity.isMocking);
        assertEquals("Stop", activity.btnStart.getText().toString());
        LatLng point = activity.selectedMarker.getPosition();
        assertEquals(point, activity.mockMarker.getPosition());
        Application app = RuntimeEnvironment.getApplication();
        // The screen only records a startService intent; runService turns that intent into a live
        // service.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(MyForegroundService.class.getName(), intent.getComponent().getClassName());
        MyForegroundService service = runService(intent);
        assertTrue(MyForegroundService.isRunning);
        // The service carries the address that was looked up before the start.
        assertEquals("Somewhere 5", service.location.getAddress());
        // The service's fix passed the TestProviders check and is now the GPS provider's last
        // known location.
        Location reported = ((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        assertEquals(point.latitude, reported.getLatitude(), 1e-9);
        assertEquals(point.longitude, reported.getLongitude(), 1e-9);
        // The mocked point is also saved as the newest history row.
        assertEquals(point.latitude, lastMock().latitude, 1e-9);
    }

    @Test
    public void stopMockingStopsTheService() {
        MockLocationActivity activity = startMocking();
        Application app = RuntimeEnvironment.getApplication();
        MyForegroundService service = runService(shadowOf(app).getNextStartedService());
        // While mocking, the start button stops the service, removes the mock marker and resets
        // its label.
        click(activity, R.id.btn_start);
        assertFalse(activity.isMocking);
        assertEquals("Start", activity.btnStart.getText().toString());
        assertNull(activity.mockMarker);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(MyForegroundService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(MyForegroundService.isRunning);
    }

    @Test
    public void theNotificationsStopEndsTheMockAndTheScreenShowsIt() {
        geocodeAs("Somewhere 5");
        MockLocationActivity activity = startMocking();
        Application app = RuntimeEnvironment.getApplication();
        MyForegroundService service = runService(shadowOf(app).getNextStartedService());
        // The notification opens the map screen on the point being mocked.
        Intent content = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        // A screen opened from the notification shows the same point, label, address and Stop
        // state as the one that started mocking.
        MockLocationActivity shown = Robolectric.buildActivity(MockLocationActivity.class, content).setup().get();
        idle();
        assertEquals("Stop", shown.btnStart.getText().toString());
        assertEquals(activity.selectedMarker.getPosition(), shown.selectedMarker.getPosition());
        assertEquals(activity.mTvLatLng.getText().toString(), shown.mTvLatLng.getText().toString());
        assertEquals("Somewhere 5", shown.mTvAddress.getText().toString());
        // ACTION_STOP is sent to the service's receiver by explicit component, as the
        // notification's stop action would be.
        Intent stop = new Intent(MyForegroundService.ACTION_STOP);
        stop.setComponent(new ComponentName(app, MyForegroundService.ForegroundServiceReceiver.class));
        app.sendBroadcast(stop);
        idle();
        assertFalse(MyForegroundService.isRunning);
        assertEquals(MyForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The open screen takes the stop when it comes back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        assertFalse(activity.isMocking);
        assertEquals("Start", activity.btnStart.getText().toString());
        // A newly opened screen also shows the stopped state.
        MockLocationActivity again = open();
        assertFalse(again.isMocking);
        assertEquals("Start", again.btnStart.getText().toString());
    }

    /** The newest row of the mock history, read off the main thread as Room wants. */
    static MockEntity lastMock() {
        // The one-element array carries the row out of the lambda. join makes the read finish
        // before the value is returned.
        final MockEntity[] last = new MockEntity[1];
        Thread reader = new Thread(() -> last[0] = MockDatabase.getInstance(RuntimeEnvironment.getApplication()).historyDao().getLast());
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return last[0];
    }

    @Test
    public void anAddressFoundWhileMockingReachesTheService() throws Exception {
        // The latch holds back the address lookup of the selected point, so mocking starts before
        // any address is known.
        AddressBook.gate = new CountDownLatch(1);
        MockLocationActivity activity = startMocking();
        MyForegroundService service = runService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // So the service starts with an empty address.
        assertEquals("", service.location.getAddress());
        geocodeAs("Late Lane 7");
        // Releasing the latch lets the lookup return the new line to the screen.
        AddressBook.gate.countDown();
        idle();
        assertEquals("Late Lane 7", activity.mTvAddress.getText().toString());
        // The screen forwards the late address to the running service as an ACTION_EDIT_ADDRESS
        // start intent.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyForegroundService.ACTION_EDIT_ADDRESS, edit.getAction());
        // Robolectric only records that intent, so it is handed to onStartCommand directly, with
        // startId 2.
        service.onStartCommand(edit, 0, 2);
        assertEquals("Late Lane 7", service.location.getAddress());
    }

    @Test
    public void myLocationAfterNoFixTakesTheLastKnownLocation() {
        grantLocation(false);
        geocodeAs("Fallback Road");
        MockLocationActivity activity = open();
        // 11 s of looper time with no fix lets the screen give up waiting, which the toast shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Unable to locate", ShadowToast.getTextOfLatestToast());
        // The tap first moves the selection, so the position checked below can only come from the
        // my-location button.
        tap(activity, 30, 30);
        Location last = new Location(LocationManager.NETWORK_PROVIDER);
        last.setLatitude(51.5);
        last.setLongitude(-0.12);
        last.setTime(System.currentTimeMillis());
        // A last known fix exists only on the network provider.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, last);
        // The my-location button takes that last known fix and looks up its address.
        click(activity, R.id.iv_my_location);
        assertEquals(new LatLng(51.5, -0.12), activity.selectedMarker.getPosition());
        assertEquals("Fallback Road", activity.currentLocation.getAddress());
    }

    @Test
    public void noFixFallsBackToThePassiveProvidersLastLocation() {
        grantLocation(false);
        geocodeAs("Passive Place");
        MockLocationActivity activity = open();
        // The tap moves the selection off any earlier point first.
        tap(activity, 30, 30);
        Location last = new Location(LocationManager.PASSIVE_PROVIDER);
        last.setLatitude(35.68);
        last.setLongitude(139.76);
        last.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, last);
        // Here no button is pressed: once the wait for a fix runs out, the passive provider's last
        // location is selected by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        idle();
        assertEquals(new LatLng(35.68, 139.76), activity.selectedMarker.getPosition());
    }

    @Test
    public void aPlaceFromTheHistoryIsLookedUpWhenStarted() throws Exception {
        grantLocation(true);
        geocodeAs("Unter den Linden 1");
        // The history row has an empty address, so the screen has to look it up.
        Thread writer = new Thread(() -> MockDatabase.getInstance(RuntimeEnvironment.getApplication()).historyDao().insertLocation(52.5, 13.4, ""));
        writer.start();
        writer.join();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_history);
        // Waits for the single history row to be laid out as a child view before clicking it.
        JoystickActivityTest.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Picking the row starts the map screen, which is built from that exact intent.
        MockLocationActivity activity = Robolectric.buildActivity(MockLocationActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        idle();
        // The address is looked up when start is pressed, but mocking does not begin until the
        // unlock dialog.
        click(activity, R.id.btn_start);
        // Looked up, then through the unlock like any start.
        assertEquals("Unter den Linden 1", activity.mTvAddress.getText().toString());
        assertFalse(activity.isMocking);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_ad).performClick();
        idle();
        assertTrue(activity.isMocking);
        // The looked-up address, not the empty stored one, is saved with the new mock.
        assertEquals("Unter den Linden 1", lastMock().address);
    }

    @Test
    public void lastMockBannerSelectsTheLastMockedPoint() throws Exception {
        Thread writer = new Thread(() -> MockDatabase.getInstance(RuntimeEnvironment.getApplication()).historyDao().insertLocation(40.7, -74.0, "Old Mock Street"));
        writer.start();
        writer.join();
        // Frames come with the clock, so the banner's 6 s fade is not run through at once.
        ShadowChoreographer.setPaused(true);
        MockLocationActivity activity = open();
        // The banner shows because a history row exists.
        assertEquals(View.VISIBLE, activity.clLastMock.getVisibility());
        // Clicking the banner only selects the last mocked point; it does not start mocking.
        click(activity, R.id.cl_last_mock);
        assertEquals("Old Mock Street", activity.currentLocation.getAddress());
        assertEquals(new LatLng(40.7, -74.0), activity.selectedMarker.getPosition());
        assertFalse(activity.isMocking);
        assertEquals("Start", activity.btnStart.getText().toString());
    }

    @Test
    public void favoriteIsSavedAndShownAsAMarkerNextTime() {
        geocodeAs("Fav Avenue");
        MockLocationActivity activity = open();
        tap(activity, 20, 20);
        LatLng point = activity.selectedMarker.getPosition();
        // The star toggles the selected point into favorites.
        click(activity, R.id.iv_favorites);
        assertTrue(activity.isFavorite);
        // A second screen loads stored favorites as markers, each tagged with its LocationBean.
        MockLocationActivity again = open();
        assertEquals(1, again.markers.size());
        assertEquals(point, again.markers.get(0).getPosition());
        assertEquals("Fav Avenue", ((LocationBean) again.markers.get(0).getTag()).getAddress());
        // A tap on the saved marker picks the favorite; a tap on the star then removes it.
        geocodeAs("Elsewhere");
        // The same offset as before lands on the stored marker.
        tap(again, 20, 20);
        assertTrue(again.isFavorite);
        assertEquals("Fav Avenue", again.mTvAddress.getText().toString());
        click(again, R.id.iv_favorites);
        assertFalse(again.isFavorite);
        // The star on a stored favorite removes it and shows this toast.
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        // A third screen finds no favorites left.
        assertEquals(0, open().markers.size());
    }

    @Test
    public void mapStyleDialogSetsTheMapTypeAndAutomaticSwitchesOnZoom() {
        MockLocationActivity activity = open();
        click(activity, R.id.iv_map_style);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView styles = dialog.findViewById(R.id.rv_style);
        // The style list is measured at exactly 800 wide and at most 800 high and then laid out,
        // so findViewHolderForAdapterPosition can return rows.
        styles.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        styles.layout(0, 0, 800, 800);
        // Position 2 sets satellite and position 0 sets normal; after position 0, zoom 19 switches
        // to satellite and zoom 15 switches back.
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.googleMap.getMapType());
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.googleMap.getMapType());
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10, 10), 19f));
        idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.googleMap.getMapType());
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10, 10), 15f));
        idle();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.googleMap.getMapType());
    }

    @Test
    public void backAsksToStayOrExit() {
        MockLocationActivity activity = open();
        activity.onBackPressed();
        Dialog retain = ShadowDialog.getLatestDialog();
        // btn_first closes the exit dialog and keeps the screen open.
        retain.findViewById(R.id.btn_first).performClick();
        assertFalse(retain.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // btn_second finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_second).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstStartShowsTheRatingDialogOnceAndAGoodRatingOpensTheStore() {
        grantLocation(true);
        MockLocationActivity activity = open();
        tap(activity, 40, 30);
        click(activity, R.id.btn_start);
        Dialog rating = ShadowDialog.getLatestDialog();
        // With the rate flag unset, the first start shows the rating dialog instead of the unlock
        // dialog.
        assertTrue(rating instanceof RatingDialog);
        ((RatingBar) rating.findViewById(R.id.rate_dialog_rb)).setRating(5f);
        // After a 5-star rating, one second of looper time saves has_rated and opens a market:
        // link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSharedPreferences("studio_lib_preference_", 0).getBoolean("has_rated", false));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market", market.getData().getScheme());
        // A second start goes on to the reward-ad dialog, so the rating dialog shows only once.
        click(activity, R.id.btn_start);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardAdDialog);
    }

    @Test
    public void aLowRatingLeadsToFeedback() {
        grantLocation(true);
        MockLocationActivity activity = open();
        tap(activity, 40, 30);
        click(activity, R.id.btn_start);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rate_dialog_rb)).setRating(2f);
        // Two stars and the rate button leave has_rated false and open an https feedback page
        // instead of the store.
        rating.findViewById(R.id.btn_rate_on_google).performClick();
        idle();
        assertFalse(activity.getSharedPreferences("studio_lib_preference_", 0).getBoolean("has_rated", false));
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals("https", feedback.getData().getScheme());
    }

    @Test
    public void unlockDialogUpgradeOpensSubscriptionAndCloseStartsNothing() {
        grantLocation(true);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("is_show_rate_dialog", true).commit();
        MockLocationActivity activity = open();
        tap(activity, 40, 30);
        click(activity, R.id.btn_start);
        Dialog unlock = ShadowDialog.getLatestDialog();
        // Closing the unlock dialog starts no service and leaves mocking off.
        unlock.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(unlock.isShowing());
        assertFalse(activity.isMocking);
        assertNull(shadowOf(app).getNextStartedService());
        click(activity, R.id.btn_start);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upgrade).performClick();
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), upgrade.getComponent().getClassName());
        // The subscription screen is told it was opened from the unlock dialog.
        assertEquals("FROM_UNLOCK_DIALOG", upgrade.getStringExtra("from where"));
    }

    @Test
    public void withoutBeingTheMockLocationAppNothingIsMocked() {
        grantLocation(false);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("is_show_rate_dialog", true).commit();
        MockLocationActivity activity = open();
        tap(activity, 40, 30);
        click(activity, R.id.btn_start);
        // When the app is not the mock-location app, start shows no dialog and opens the guide
        // screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(GuideDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isMocking);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withoutLocationPermissionStartAsksForIt() {
        MockLocationActivity activity = open();
        tap(activity, 40, 30);
        click(activity, R.id.btn_start);
        // With no location permission, start asks for it under the screen's REQUEST_CODE and
        // starts nothing.
        assertEquals(MockLocationActivity.REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isMocking);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}

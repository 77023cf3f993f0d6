/*
 * Drives the my-location screen under Robolectric against a fixed device state. setUp turns
 * location on, plants a last-known GPS fix at 52.52, 13.405 and clears the static database helper,
 * and the StreetGeocoder shadow answers every reverse lookup with "1 Main Street". Tests either
 * grant both location permissions before building the activity (openLocated, which waits for the
 * address to appear) or build it without them (openAsked, which checks that a permission request
 * was made). The openAsked tests then feed onRequestPermissionsResult a granted or denied answer.
 * Camera position, labels, the favorites table, started intents, toasts and dialogs are read back
 * to check each outcome.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The my-location page: my real place and its address; save, share, recentre; the permission answers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyLocationActivityTest.StreetGeocoder.class)
public class MyLocationActivityTest {
    /**
     * Fine and coarse location, in the order the permission-result tests pass them alongside their
     * two-element result arrays.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The platform geocoder knows one street for every point. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Replaces the shadow's presence check so it succeeds in every test.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Echoes the queried coordinates back and ignores maxResults, so the single address always
         * lies exactly on the fix; the street is the same whether the fix is the setUp one or a
         * later moved one.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAddressLine(0, "1 Main Street");
            return Collections.singletonList(address);
        }
    }

    /**
     * The Robolectric application, fetched again before each test.
     */
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // A static field outlives a single test, so it is reset here before any activity is built.
        TaggedCallback.databaseHelper = null;
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on both through the manager shadow and through the secure setting,
        // and the setting value is written as given; the switched-off test later turns only the
        // manager switch back off.
        shadowOf(locationManager).setLocationEnabled(true);
        Settings.Secure.putInt(application.getContentResolver(), "location_mode", 3);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        // The fix carries the current wall-clock time rather than zero; the screen is expected to
        // show exactly these coordinates, as (52.52, 13.405).
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Grants before setup so the activity starts with permission. It then polls until the geocoded
     * street reaches tvAddress, so later assertions run only after the asynchronous reverse lookup
     * has delivered its result.
     */
    private MyLocationActivity openLocated() throws Exception {
        shadowOf(application).grantPermissions(LOCATION);
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        waitFor(() -> "1 Main Street".equals(activity.binding.tvAddress.getText().toString()));
        return activity;
    }

    @Test
    public void myRealPlaceIsShownWithItsAddressAndTheMapOnIt() throws Exception {
        MyLocationActivity activity = openLocated();
        assertEquals(new LatLng(52.52, 13.405), activity.myLatLng);
        // Coordinates are printed unrounded inside parentheses, separated by a comma and a space.
        assertEquals("(52.52, 13.405)", activity.binding.tvLatLng.getText().toString());
        assertEquals(52.52, activity.googleMap.getCameraPosition().target.latitude, 1e-9);
        assertTrue(activity.binding.btnMyLocation.isSelected());
    }

    @Test
    public void saveKeepsMyPlaceAsAFavorite() throws Exception {
        MyLocationActivity activity = openLocated();
        // The save and its toast arrive asynchronously, so the test polls for the toast before
        // reading the table.
        activity.findViewById(R.id.iv_favorites).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(application.getString(R.string.added_favorites), ShadowToast.getTextOfLatestToast());
        // Reads the row through the activity's own helper; a delta of 0 requires the stored
        // doubles to be exact, and the address is the geocoded line.
        try (Cursor c = activity.dbHelper.getDatabase().rawQuery("select latitude, longitude, address from favorites", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(52.52, c.getDouble(0), 0);
            assertEquals(13.405, c.getDouble(1), 0);
            assertEquals("1 Main Street", c.getString(2));
        }
    }

    @Test
    public void shareSendsTheAddressWithAMapsLink() throws Exception {
        MyLocationActivity activity = openLocated();
        activity.findViewById(R.id.iv_share).performClick();
        // The share is wrapped in a chooser, so the actual ACTION_SEND intent is pulled out of its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text begins with the geocoded street and ends with a maps query built from the raw
        // coordinates, here q=52.52,13.405.
        assertTrue(text, text.startsWith("1 Main Street"));
        assertTrue(text, text.endsWith("https://www.google.com/maps/?q=52.52,13.405"));
    }

    @Test
    public void afterAPanTheMyLocationButtonBringsTheMapBack() throws Exception {
        MyLocationActivity activity = openLocated();
        View map = activity.binding.mapView;
        // A down, two moves covering 120 by 160 pixels in total and an up, 50 ms apart, make a
        // drag that the map treats as a pan; idling the main looper afterwards lets the resulting
        // callbacks run.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 160, 180, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 220, 260, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 220, 260, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The pan clears the button's selected state; pressing the my-location icon must recentre
        // on the fix and select it again, which is polled because the recentre completes later.
        assertFalse(activity.binding.btnMyLocation.isSelected());
        activity.findViewById(R.id.iv_my_location).performClick();
        waitFor(() -> activity.binding.btnMyLocation.isSelected());
        assertEquals(13.405, activity.googleMap.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void recentreAfterANewFixShowsItsCoordinates() throws Exception {
        MyLocationActivity activity = openLocated();
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(48.85);
        moved.setLongitude(2.35);
        moved.setTime(System.currentTimeMillis());
        // simulateLocation hands the new fix to listeners registered with the manager; after the
        // recentre press, both the label and the camera must show 48.85, 2.35.
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_my_location).performClick();
        waitFor(() -> "(48.85, 2.35)".equals(activity.binding.tvLatLng.getText().toString()));
        assertEquals(48.85, activity.googleMap.getCameraPosition().target.latitude, 1e-9);
    }

    /**
     * Builds without granting permissions, so the activity must request them on start; the request
     * code must equal REQUEST_CODE, which the result tests hand back.
     */
    private MyLocationActivity openAsked() {
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyLocationActivity.REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        return activity;
    }

    @Test
    public void aGrantedRequestLocatesMe() throws Exception {
        MyLocationActivity activity = openAsked();
        // Granting in the shadow as well as in the result array keeps any later permission check
        // consistent with the answer.
        shadowOf(application).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(MyLocationActivity.REQUEST_CODE, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "1 Main Street".equals(activity.binding.tvAddress.getText().toString()));
    }

    @Test
    public void aDeniedRequestAsksToTurnThePermissionOn() throws Exception {
        MyLocationActivity activity = openAsked();
        // With the rationale flag set for fine location, a denial gets a toast asking for the
        // permission and no position is taken.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        activity.onRequestPermissionsResult(MyLocationActivity.REQUEST_CODE, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(application.getString(R.string.please_turn_on_location_permissions), ShadowToast.getTextOfLatestToast());
        assertNull(activity.myLatLng);
    }

    @Test
    public void aPermanentlyDeniedRequestOffersTheAppSettings() throws Exception {
        MyLocationActivity activity = openAsked();
        // Without the rationale flag, the same denial leads to a dialog whose first button opens
        // this app's details page in system settings, addressed by a package: URI.
        activity.onRequestPermissionsResult(MyLocationActivity.REQUEST_CODE, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_first).performClick();
        Intent settings = shadowOf(application).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + application.getPackageName(), settings.getDataString());
    }

    @Test
    public void withLocationSwitchedOffItAsksToTurnItOn() throws Exception {
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // Permissions are granted but the location switch is off, so a toast asks to turn on GPS
        // and myLatLng stays null.
        shadowOf(locationManager).setLocationEnabled(false);
        shadowOf(application).grantPermissions(LOCATION);
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(application.getString(R.string.please_turn_on_gps_or_location_information), ShadowToast.getTextOfLatestToast());
        assertNull(activity.myLatLng);
    }
}

/*
 * Drives the address search screen under Robolectric with two shadows: PlacesGeocoder answers
 * every forward lookup with a static places list that the test fills, and ActiveKeyboard reports
 * the input method as active. setUp resets shared static state and empties every MockDatabase
 * table on a worker thread. Tests then seed the favorites or history tables or the mock history,
 * open the activity and wait for its latch to reach zero before reading any list. A pick is
 * checked through openedOnTheMap, which expects the activity to finish and start
 * MockLocationActivity with a LocationBean under "data"; when the screen is opened from the
 * joystick, the pick is checked through the result intent instead. waitFor polls a condition while
 * idling the main looper, and the my-location tests use it too.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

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
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

/** The search page: a typed address, the saved lists, the coordinate dialog, the picked place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SearchAddressActivityTest.PlacesGeocoder.class, SearchAddressActivityTest.ActiveKeyboard.class})
public class SearchAddressActivityTest {

    /** The platform geocoder answers every name with the places a test gave it. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Static, so every geocoder the activity creates returns what the current test added.
         * setUp clears it, and a test may clear it midway so that the next search comes back
         * empty.
         */
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Returns the same list object regardless of the name or maxResults, so the list order
            // is the result order.
            return places;
        }
    }

    /** The input method is in use, as on a phone with the keyboard up. */
    @Implements(InputMethodManager.class)
    public static class ActiveKeyboard extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
            // Reports the input method as active in every case, so code that asks whether the
            // keyboard is in use before hiding it gets a yes.
            return true;
        }
    }

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The static helper outlives a single test, so it is reset before any activity is built.
        TaggedCallback.databaseHelper = null;
        // a click of an earlier test left the debounce closed; its reopening task went with its looper
        app.click.ClickHandler.enabled = true;
        PlacesGeocoder.places.clear();
        // Runs through onWorker and is joined, so the tables are empty before setUp returns.
        onWorker(() -> MockDatabase.getInstance(context).clearAllTables());
    }

    // Runs the work on a fresh thread and blocks until it ends, giving a synchronous call off the
    // main thread. An exception thrown by the work ends only that thread and is not rethrown here.
    private static void onWorker(Runnable work) throws Exception {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    // Builds a US-locale address with one address line, the text that the result rows are checked
    // against.
    private static Address place(double lat, double lng, String line) {
        Address address = new Address(Locale.US);
        address.setLatitude(lat);
        address.setLongitude(lng);
        address.setAddressLine(0, line);
        return address;
    }

    // Polls every 10 ms and idles the main looper before each sleep, so results posted from
    // background work get delivered; after 5000 ms of wall time it fails with "timed out". A final
    // idle after success runs whatever the last delivery posted. For example, a condition that is
    // true on the third check gives three idles and two sleeps.
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits until the activity's latch has counted down to zero, so no list or view is read before
    // then.
    private SearchAddressActivity open(Intent intent) throws Exception {
        final SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        waitFor(() -> activity.latch.getCount() == 0);
        return activity;
    }

    // getChildAt counts laid-out children, not adapter positions, so position here means the row's
    // place on screen, which matches for these short lists.
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        return list.getChildAt(position);
    }

    // Also asserts the activity is finishing, so a pick must both leave the search screen and
    // start the map screen; the bean is read from the serializable "data" extra.
    private static LocationBean openedOnTheMap(Activity activity) {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockLocationActivity.class.getName(), next.getComponent().getClassName());
        return (LocationBean) next.getSerializableExtra("data");
    }

    // Counts through a new helper on each call, so the delete test sees what is stored and not
    // only what the list shows.
    private int historyRows() {
        try (Cursor c = new TaggedCallback(context, 0).getDatabase().rawQuery("select count(*) from history", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aTypedAddressListsThePlacesAndAPickedOneIsKeptAndOpensOnTheMap() throws Exception {
        PlacesGeocoder.places.add(place(48.8584, 2.2945, "Eiffel Tower, Paris"));
        PlacesGeocoder.places.add(place(48.8606, 2.3376, "Louvre, Paris"));
        final SearchAddressActivity activity = open(new Intent());
        activity.mEtAddress.setText("Paris");
        // Typing makes the clear button visible; the keyboard test checks that it goes GONE once
        // the field is emptied.
        assertEquals(View.VISIBLE, activity.ivClearInput.getVisibility());
        activity.findViewById(R.id.tv_search).performClick();
        // The result group becoming visible marks the search as done; the adapter then holds one
        // row per seeded place, 2 here.
        waitFor(() -> activity.groupMock.getVisibility() == View.VISIBLE);
        RecyclerView list = activity.findViewById(R.id.rv_result);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(activity, R.id.rv_result, 0);
        assertEquals("Eiffel Tower, Paris", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());
        first.performClick();
        waitFor(activity::isFinishing);
        assertEquals(48.8584, openedOnTheMap(activity).getLatitude(), 0);
        // The picked result is also written to the history table with its address line.
        try (Cursor c = activity.dbHelper.getDatabase().rawQuery("select address from history", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Eiffel Tower, Paris", c.getString(0));
        }
    }

    @Test
    public void theClearButtonEmptiesTheFieldAndATouchOnTheListsHidesTheKeyboard() throws Exception {
        final SearchAddressActivity activity = open(new Intent());
        activity.mEtAddress.setText("Rome");
        activity.mEtAddress.requestFocus();
        // The shadow's current focus is set as well, so the activity sees the field as focused
        // when it hides the keyboard.
        shadowOf(activity).setCurrentFocus(activity.mEtAddress);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(activity.mEtAddress, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the lists container is enough for the keyboard to be hidden.
        activity.findViewById(R.id.ll_lists).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        activity.ivClearInput.performClick();
        assertEquals("", activity.mEtAddress.getText().toString());
        assertEquals(View.GONE, activity.ivClearInput.getVisibility());
    }

    @Test
    public void anAddressWithoutPlacesHidesTheEarlierResults() throws Exception {
        PlacesGeocoder.places.add(place(48.8584, 2.2945, "Eiffel Tower, Paris"));
        final SearchAddressActivity activity = open(new Intent());
        activity.mEtAddress.setText("Paris");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> activity.groupMock.getVisibility() == View.VISIBLE);
        // Emptying the shared list makes the second search return nothing, which must hide the
        // group that the first search showed.
        PlacesGeocoder.places.clear();
        activity.mEtAddress.setText("nowhere at all");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> activity.groupMock.getVisibility() == View.GONE);
    }

    @Test
    public void theSavedListsShowTheirPlacesAndAPickedFavoriteOpensOnTheMap() throws Exception {
        TaggedCallback store = new TaggedCallback(context, 0);
        // Rows are inserted with raw SQL through a TaggedCallback built with argument 0; a
        // favorite shows its display_name, "Home", rather than its address.
        store.getDatabase().execSQL("insert into favorites (latitude, longitude, address, display_name) values (?, ?, ?, ?)",
                new Object[]{41.9, 12.5, "Via Roma 1", "Home"});
        store.getDatabase().execSQL("insert into history (latitude, longitude, address) values (?, ?, ?)", new Object[]{40.7, -74.0, "New York"});
        // Mock history is written through the DAO on a worker thread and shows up in its own list,
        // rv_mock_history.
        onWorker(() -> MockDatabase.getInstance(context).historyDao().insertLocation(35.68, 139.69, "Tokyo"));
        final SearchAddressActivity activity = open(new Intent());
        // All three groups are visible because each has a seeded row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_favorite).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_search_history).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_mock_history).getVisibility());
        assertEquals("Home", ((TextView) row(activity, R.id.rv_favorite, 0).findViewById(R.id.tv_address)).getText().toString());
        assertEquals("Tokyo", ((TextView) row(activity, R.id.rv_mock_history, 0).findViewById(R.id.tv_address)).getText().toString());
        row(activity, R.id.rv_favorite, 0).performClick();
        LocationBean picked = openedOnTheMap(activity);
        assertEquals(41.9, picked.getLatitude(), 0);
        assertEquals(12.5, picked.getLongitude(), 0);
    }

    @Test
    public void aSearchHistoryEntryOpensOnTheMapAndItsDeleteRemovesItFromStoreAndList() throws Exception {
        TaggedCallback store = new TaggedCallback(context, 0);
        store.getDatabase().execSQL("insert into history (latitude, longitude, address) values (?, ?, ?)", new Object[]{40.7, -74.0, "New York"});
        store.getDatabase().execSQL("insert into history (latitude, longitude, address) values (?, ?, ?)", new Object[]{51.5, -0.12, "London"});
        final SearchAddressActivity activity = open(new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_search_history);
        assertEquals(2, list.getAdapter().getItemCount());
        // newest first: London, then New York
        row(activity, R.id.rv_search_history, 0).findViewById(R.id.iv_delete).performClick();
        // The delete must remove the row from the table and from the adapter, and the two are
        // polled together because they may finish at different times.
        waitFor(() -> historyRows() == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals("New York", ((LocationBean) activity.searchHistoryAdapter.dataList.get(0)).getAddress());
        // After the delete, the remaining New York row is at position 0, and its click opens it at
        // longitude -74.0.
        row(activity, R.id.rv_search_history, 0).performClick();
        assertEquals(-74.0, openedOnTheMap(activity).getLongitude(), 0);
    }

    @Test
    public void aMockHistoryEntryOpensOnTheMap() throws Exception {
        onWorker(() -> MockDatabase.getInstance(context).historyDao().insertLocation(35.68, 139.69, "Tokyo"));
        final SearchAddressActivity activity = open(new Intent());
        row(activity, R.id.rv_mock_history, 0).performClick();
        LocationBean picked = openedOnTheMap(activity);
        assertEquals(139.69, picked.getLongitude(), 0);
        assertEquals("Tokyo", picked.getAddress());
    }

    // Opens the coordinate dialog from tv_coordinates and wraps the newest dialog, which must be
    // showing.
    private static CoordinateDialogViews coordinates(SearchAddressActivity activity) {
        activity.findViewById(R.id.tv_coordinates).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return new CoordinateDialogViews(dialog);
    }

    // Keeps the dialog and its two fields together, so one dialog can be filled and submitted
    // several times, as the refusal test does.
    private static final class CoordinateDialogViews {
        final Dialog dialog;
        final EditText latitude;
        final EditText longitude;

        CoordinateDialogViews(Dialog dialog) {
            this.dialog = dialog;
            latitude = dialog.findViewById(R.id.et_latitude);
            longitude = dialog.findViewById(R.id.et_longitude);
        }

        /**
         * Fills both fields and presses Go; a valid pair leads on to the map or to the result,
         * while a refused pair leaves the dialog open.
         */
        void go(String lat, String lng) {
            latitude.setText(lat);
            longitude.setText(lng);
            dialog.findViewById(R.id.btn_go).performClick();
        }
    }

    @Test
    public void validCoordinatesOpenThatPointOnTheMap() throws Exception {
        SearchAddressActivity activity = open(new Intent());
        coordinates(activity).go("-33.8568", "151.2153");
        LocationBean picked = openedOnTheMap(activity);
        assertEquals(-33.8568, picked.getLatitude(), 0);
        assertEquals(151.2153, picked.getLongitude(), 0);
    }

    @Test
    public void blankOrOutOfRangeCoordinatesAreRefusedWithAToast() throws Exception {
        SearchAddressActivity activity = open(new Intent());
        CoordinateDialogViews dialog = coordinates(activity);
        // A blank latitude and a latitude of 91, past the 90-degree limit, both get the same
        // toast; the reset between them makes the second check see only the second toast.
        dialog.go("", "10");
        assertEquals(context.getString(R.string.incorrect_coordinate), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        dialog.go("91", "10");
        assertEquals(context.getString(R.string.incorrect_coordinate), ShadowToast.getTextOfLatestToast());
        // After a refusal the dialog stays open, the activity keeps running and nothing is
        // started.
        assertTrue(dialog.dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openedFromTheJoystickThePickedPlaceGoesBackAsTheResult() throws Exception {
        // With the joystick extra, the pick is returned rather than opened: the activity finishes
        // with result code 30865 and the bean under "data", and no activity is started.
        SearchAddressActivity activity = open(new Intent().putExtra("EXTRA_FROM_JOYSTICK", true));
        coordinates(activity).go("10.5", "20.5");
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(30865, shadowOf(activity).getResultCode());
        LocationBean picked = (LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(10.5, picked.getLatitude(), 0);
    }
}

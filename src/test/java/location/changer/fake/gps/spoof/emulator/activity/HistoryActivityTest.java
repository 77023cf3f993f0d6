/*
 * Tests the mock history screen against two rows, New York then London. They are inserted through
 * the Room database on a worker thread, because Room rejects queries on the main thread unless
 * they are allowed. Each test opens the screen with open(), which waits for both rows. The tests
 * then check listing order, opening a row, the joystick result path, deleting one row, and
 * delete-all, which also empties the history table of the TaggedCallback store.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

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

/** The mock history page: list, open, delete one, delete all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // These static fields keep their values across tests in one JVM, so they are set again
        // before each test.
        TaggedCallback.databaseHelper = null;
        app.click.ClickHandler.enabled = true;
        onWorker(() -> {
            MockDatabase database = MockDatabase.getInstance(context);
            // The database instance is shared, so it is emptied first to keep rows from earlier
            // tests from adding up.
            database.clearAllTables();
            database.historyDao().insertLocation(40.7, -74.0, "New York");
            database.historyDao().insertLocation(51.5, -0.12, "London");
        });
    }

    /**
     * join blocks the caller until the work has finished on its own thread.
     */
    private static void onWorker(Runnable work) throws Exception {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    private int mockRows() throws Exception {
        AtomicInteger count = new AtomicInteger();
        // The AtomicInteger carries the count out of the lambda, which cannot assign a local
        // variable. The join in onWorker makes the count visible afterwards.
        onWorker(() -> count.set(MockDatabase.getInstance(context).historyDao().getAll().size()));
        return count.get();
    }

    private HistoryActivity open(Intent intent) throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        waitFor(() -> list.getChildCount() == 2);
        return activity;
    }

    private static View row(HistoryActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rv_history)).getChildAt(position);
    }

    @Test
    public void theMockedPlacesAreListedNewestFirstAndAPickedOneOpensOnTheMap() throws Exception {
        HistoryActivity activity = open(new Intent());
        // London, inserted second, is listed first. The delete-all icon is visible while the list
        // has rows.
        assertEquals("London", ((TextView) row(activity, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.mIvAllDelete.getVisibility());
        row(activity, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockLocationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from favorite or history", false));
        // Row 1 is New York, the older insert.
        assertEquals("New York", ((LocationBean) next.getSerializableExtra("data")).getAddress());
    }

    @Test
    public void openedFromTheJoystickThePickedPlaceGoesBackAsTheResult() throws Exception {
        HistoryActivity activity = open(new Intent().putExtra("EXTRA_FROM_JOYSTICK", true));
        row(activity, 0).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Row 0 is London, so the result's LocationBean has latitude 51.5.
        assertEquals(30865, shadowOf(activity).getResultCode());
        assertEquals(51.5, ((LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra("data")).getLatitude(), 0);
    }

    @Test
    public void theDeleteIconRemovesThatPlaceOnly() throws Exception {
        HistoryActivity activity = open(new Intent());
        row(activity, 0).findViewById(R.id.iv_delete).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, mockRows());
        // The remaining item in the adapter's dataList is New York.
        assertEquals("New York", ((LocationBean) activity.historyAdapter.dataList.get(0)).getAddress());
    }

    @Test
    public void deleteAllEmptiesTheMockAndSearchHistoriesAndHidesItsButton() throws Exception {
        TaggedCallback store = new TaggedCallback(context, 0);
        // Adds a row to the store's history table so delete-all can be shown to clear it as well
        // as the mock history.
        store.getDatabase().execSQL("insert into history (latitude, longitude, address) values (?, ?, ?)", new Object[]{1.0, 2.0, "searched"});
        HistoryActivity activity = open(new Intent());
        activity.mIvAllDelete.performClick();
        // The button hides once the list has been emptied.
        waitFor(() -> activity.mIvAllDelete.getVisibility() == View.GONE);
        assertEquals(0, activity.historyAdapter.getItemCount());
        assertEquals(0, mockRows());
        // Polls until the store's history table is empty; an exception from a closed store counts
        // as not yet done.
        waitFor(() -> {
            try (Cursor c = store.getDatabase().rawQuery("select count(*) from history", null)) {
                c.moveToFirst();
                return c.getInt(0) == 0;
            } catch (IllegalStateException closedMeanwhile) {
                // the clearing task closes the store when done
                return false;
            }
        });
    }
}

/*
 * Fills an in-memory Room database with twelve history rows, points a newly built search activity
 * at it, and subscribes to the callback of kind 8 to check the list it emits. The observer
 * collects each emitted value and turns any error into a test failure, so the first emitted value
 * must be the row list.
 */
package library.version;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import app.rx.core.Observer2;
import app.rx.disposables.Observable;
import app.rx.operators.SafeObserver;

import java.util.ArrayList;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search page's mock-history list (TaggedCallback kind 8): the newest 10 rows, newest first. */
@RunWith(RobolectricTestRunner.class)
public class SearchMockHistoryTest {

    @Test
    public void searchPageGetsTheTenNewestRowsNewestFirst() throws Exception {
        // allowMainThreadQueries lets the inserts and the callback's query run on the test thread
        // without Room rejecting them.
        MockDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MockDatabase.class)
                .allowMainThreadQueries()
                .build();
        // Row i gets latitude and longitude i and address "row i", so the newest row is "row 12".
        // Keeping the ten newest, newest first, gives rows 12 down to 3, which the asserts at
        // positions 0 and 9 check.
        for (int i = 1; i <= 12; i++) {
            database.historyDao().insertLocation(i, i, "row " + i);
        }
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class).get();
        // Swaps in the in-memory database so the callback reads these twelve rows and not the
        // app's own store.
        activity.mockDatabase = database;
        final List<Object> emitted = new ArrayList<>();
        new TaggedCallback(activity, 8).subscribe(new SafeObserver(new Observer2() {
            @Override
            public void onSubscribe(Observable disposable) {
            }

            @Override
            public void onNext(Object value) {
                emitted.add(value);
            }

            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }

            @Override
            public void onComplete() {
            }
        }));
        // Assumes onNext has already run when subscribe returns; if nothing was emitted, get(0)
        // throws IndexOutOfBoundsException.
        List<?> rows = (List<?>) emitted.get(0);
        assertEquals(10, rows.size());
        assertEquals("row 12", ((MockEntity) rows.get(0)).address);
        assertEquals("row 3", ((MockEntity) rows.get(9)).address);
        database.close();
    }
}

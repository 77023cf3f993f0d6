/*
 * Runs the storage tasks that save, rename and delete points against the favorites and history
 * tables through TaggedCallback, then checks their results in the database. A new point returns
 * its row id, and saving the same coordinates again returns -200 without adding a row. Kind 0
 * updates the favorite with matching coordinates. Rename and delete return the number of rows they
 * touched, and a null address is stored as empty text. Each task is subscribed with a Recorder
 * wrapped in SafeObserver, and the first value it emits is taken as the result.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import app.rx.core.Observer2;
import app.rx.disposables.Observable;
import app.rx.operators.SafeObserver;

import java.util.ArrayList;
import java.util.List;

import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fake.db rules the favorites and history jobs rest on, through the storage tasks. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {
    private TaggedCallback store;

    /**
     * Collects each value passed to onNext. onError throws an AssertionError that carries the
     * failure.
     */
    private static final class Recorder implements Observer2 {
        final List<Object> values = new ArrayList<>();

        @Override
        public void onSubscribe(Observable disposable) {
        }

        @Override
        public void onNext(Object value) {
            values.add(value);
        }

        @Override
        public void onError(Throwable error) {
            throw new AssertionError(error);
        }

        @Override
        public void onComplete() {
        }
    }

    @Before
    public void setUp() {
        // the helper is static; each test starts from a fresh database file
        TaggedCallback.databaseHelper = null;
        Context context = RuntimeEnvironment.getApplication();
        store = new TaggedCallback(context, 0);
    }

    /**
     * Values are read right after subscribe, so only what the task emits during that call counts.
     * The result is null when it emitted nothing.
     */
    private Object run(app.rx.core.DbTask task) throws Exception {
        Recorder recorder = new Recorder();
        task.subscribe(new SafeObserver(recorder));
        return recorder.values.isEmpty() ? null : recorder.values.get(0);
    }

    /**
     * The table name is joined into the SQL text. count(*) always yields one row, so the first row
     * holds the count.
     */
    private int count(String table) {
        try (Cursor c = store.getDatabase().rawQuery("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private String favoriteColumn(long id, String column) {
        // Binds the id as a parameter and asserts that the row exists before reading the column.
        try (Cursor c = store.getDatabase().rawQuery("select " + column + " from favorites where _id = ?", new String[]{String.valueOf(id)})) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    @Test
    public void aNewFavoriteGetsARowIdAndTheSamePointAgainGivesMinus200() throws Exception {
        // Kind 1 saves into favorites.
        long id = (Long) run(new LocationSaveTask(store, new LocationBean(48.8584, 2.2945, "Eiffel Tower"), 1));
        assertTrue(id > 0);
        // Same coordinates with a different address still count as a duplicate: -200 is returned
        // and the table keeps one row.
        assertEquals(-200L, run(new LocationSaveTask(store, new LocationBean(48.8584, 2.2945, "again"), 1)));
        assertEquals(1, count("favorites"));
    }

    @Test
    public void historyKeepsOneRowPerPoint() throws Exception {
        // Kind 2 saves into history and leaves favorites empty.
        long id = (Long) run(new LocationSaveTask(store, new LocationBean(1.5, 2.5, "a"), 2));
        assertTrue(id > 0);
        assertEquals(-200L, run(new LocationSaveTask(store, new LocationBean(1.5, 2.5, "b"), 2)));
        assertEquals(1, count("history"));
        assertEquals(0, count("favorites"));
    }

    @Test
    public void kindZeroUpdatesTheFavoriteWithTheSameCoordinates() throws Exception {
        long id = (Long) run(new LocationSaveTask(store, new LocationBean(10.0, 20.0, "old"), 1));
        run(new LocationSaveTask(store, new LocationBean(30.0, 40.0, "other"), 1));
        LocationBean changed = new LocationBean(10.0, 20.0, "new");
        changed.setDisplayName("Home");
        // Kind 0 finds the row by its coordinates (10, 20) and rewrites its address and display
        // name. The row at (30, 40) stays, so there are still two rows.
        run(new LocationSaveTask(store, changed, 0));
        assertEquals("new", favoriteColumn(id, "address"));
        assertEquals("Home", favoriteColumn(id, "display_name"));
        assertEquals(2, count("favorites"));
    }

    @Test
    public void renameSetsTheDisplayName() throws Exception {
        long id = (Long) run(new LocationSaveTask(store, new LocationBean(5.0, 6.0, "street"), 1));
        // Returns the number of rows renamed: 1 for an existing id and 0 for an id 100 past it.
        assertEquals(1, run(new FavoriteRenameTask(store, (int) id, "Work")));
        assertEquals("Work", favoriteColumn(id, "display_name"));
        assertEquals(0, run(new FavoriteRenameTask(store, (int) id + 100, "Nobody")));
    }

    @Test
    public void deleteRemovesTheRow() throws Exception {
        long favorite = (Long) run(new LocationSaveTask(store, new LocationBean(7.0, 8.0, "f"), 1));
        long history = (Long) run(new LocationSaveTask(store, new LocationBean(7.0, 8.0, "h"), 2));
        // Delete kind 1 removes the favorite, but the history row with the same coordinates
        // survives. Kind 0 deletes from history and returns 1.
        run(new RecordDeleteTask(store, (int) favorite, 1));
        assertEquals(0, count("favorites"));
        assertEquals(1, count("history"));
        assertEquals(1, run(new RecordDeleteTask(store, (int) history, 0)));
        assertEquals(0, count("history"));
    }

    @Test
    public void anEmptyAddressIsStoredAsEmptyText() throws Exception {
        long id = (Long) run(new LocationSaveTask(store, new LocationBean(3.0, 4.0, null), 1));
        // A null address is stored as "" rather than NULL.
        assertEquals("", favoriteColumn(id, "address"));
    }
}

/*
 * Checks the Room database that stores mock history. The generated schema check must accept the
 * table Room creates and reject one with other columns. The history DAO must return rows newest
 * first, give null when empty, update only the newest row, and clear every row through its
 * reusable statement. Each test gets a fresh in-memory database, opened before and closed after
 * it. Main-thread queries are allowed so DAO calls run synchronously.
 */
package location.changer.fake.gps.spoof.emulator.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import dao.MockHistoryDao;

import java.util.List;

import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.MockDatabaseCallback;

@RunWith(RobolectricTestRunner.class)
public class MockDatabaseTest {
    private MockDatabase database;
    private MockHistoryDao dao;

    @Before
    public void open() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MockDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = database.historyDao();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void openingCreatesMockHistoryThatPassesTheSchemaCheck() {
        // The builder returns the generated implementation, and the schema callback below needs
        // that type.
        assertTrue(database instanceof MockDatabase_Impl);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Validates the live database against the expected schema. On failure, the message shows
        // the expected and the found table.
        RoomOpenHelper.ValidationResult result = new MockDatabaseCallback((MockDatabase_Impl) database).onValidateSchema(db);
        assertTrue(result.expectedFoundMsg, result.isValid);
    }

    @Test
    public void schemaCheckRejectsATableWithOtherColumns() {
        // Builds a separate unnamed, in-memory SQLite database at version 1 with its own
        // mock_history table. It is created fresh, so onUpgrade never runs.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE mock_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, address TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null).callback(callback).build());
        // The Room database's validator is applied to this other database, so its differing
        // columns must make the result invalid.
        RoomOpenHelper.ValidationResult result = new MockDatabaseCallback((MockDatabase_Impl) database).onValidateSchema(helper.getWritableDatabase());
        assertFalse(result.isValid);
        // Only this helper is closed here; the Room database is closed in @After.
        helper.close();
    }

    @Test
    public void rowsComeBackNewestFirst() {
        dao.insertLocation(1.0, 2.0, "first");
        // A null address is accepted and read back as null.
        dao.insertLocation(3.0, 4.0, null);
        dao.insertLocation(5.0, 6.0, "third");
        List<MockEntity> rows = dao.getAll();
        assertEquals(3, rows.size());
        assertEquals("third", rows.get(0).address);
        assertNull(rows.get(1).address);
        assertEquals(1.0, rows.get(2).latitude, 0.0);
        // getLast() returns the newest row, the same row that getAll() lists first.
        assertEquals("third", dao.getLast().address);
    }

    @Test
    public void lastIsNullOnAnEmptyTable() {
        assertNull(dao.getLast());
    }

    @Test
    public void updateLatestLocationChangesOnlyTheNewestRow() {
        dao.insertLocation(1.0, 2.0, "old");
        dao.insertLocation(3.0, 4.0, "new");
        // Returns the number of rows changed, here 1. Only the newest row takes the new values and
        // the older row keeps "old".
        assertEquals(1, dao.updateLatestLocation(new MockEntity(7.0, 8.0, "moved")));
        List<MockEntity> rows = dao.getAll();
        assertEquals("moved", rows.get(0).address);
        assertEquals(7.0, rows.get(0).latitude, 0.0);
        assertEquals("old", rows.get(1).address);
    }

    @Test
    public void clearStatementEmptiesTheTable() {
        dao.insertLocation(1.0, 2.0, "a");
        dao.insertLocation(3.0, 4.0, "b");
        // as the history page's "clear all" runs it (ActionDispatcher kind 3)
        SupportSQLiteStatement statement = dao.clearStatement.acquire();
        // The statement is acquired from the DAO and run inside a transaction. Without
        // setTransactionSuccessful() the delete would be rolled back. The finally block ends the
        // transaction and releases the statement even if the delete throws.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            dao.clearStatement.release(statement);
        }
        assertTrue(dao.getAll().isEmpty());
    }
}

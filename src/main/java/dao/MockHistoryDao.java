/*
 * Stores and reads the mock-location history table through Room, with one shared insert statement,
 * one that overwrites the newest row, and a public clear statement. Each write acquires its
 * compiled statement, binds latitude, longitude and address at positions 1 to 3, runs inside a
 * transaction and releases the statement in a finally block. Each read runs a query and turns
 * every cursor row into an entity carrying its id, ordered by id descending. Every method first
 * asserts that it is not called from inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

/**
 * The DAO of mock_history, written as Room generates it. Rows are read newest first (highest id).
 */
public final class MockHistoryDao {
    public final RoomDatabase database;
    private final SharedSQLiteStatement insertStatement;
    private final SharedSQLiteStatement updateLatestStatement;
    /**
     * Public so callers can run "DELETE FROM mock_history" themselves; it is acquired and released
     * the same way as the two private statements.
     */
    public final SharedSQLiteStatement clearStatement;

    public MockHistoryDao(RoomDatabase database) {
        this.database = database;
        this.insertStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "INSERT INTO mock_history (latitude, longitude, address) VALUES (?, ?, ?)";
            }
        };
        this.updateLatestStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The subquery picks the newest row; on an empty table MAX(id) is NULL, no row
                // matches, and updateLatestLocation returns 0.
                return "UPDATE mock_history SET latitude = ?, longitude = ?, address = ? WHERE id = (SELECT MAX(id) FROM mock_history)";
            }
        };
        this.clearStatement = new ClearStatement(database);
    }

    /** Adds a row and returns its id. */
    public long insertLocation(double latitude, double longitude, String address) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.insertStatement.acquire();
        // Binding happens before the transaction opens, because it only fills the compiled
        // statement and touches no table.
        bindLocation(statement, latitude, longitude, address);
        this.database.beginTransaction();
        try {
            long id = statement.executeInsert();
            // The commit is marked only after executeInsert returns; if it throws, endTransaction
            // rolls the insert back, and release still hands the statement back for reuse.
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
            this.insertStatement.release(statement);
        }
    }

    /** Writes the point into the newest row; returns the number of rows changed (0 or 1). */
    public int updateLatestLocation(MockEntity point) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateLatestStatement.acquire();
        bindLocation(statement, point.latitude, point.longitude, point.address);
        this.database.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            this.updateLatestStatement.release(statement);
        }
    }

    /** Every row, newest first. */
    public List<MockEntity> getAll() {
        // The 0 is the query's count of bind arguments; this query has none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC", 0);
        return read(query);
    }

    /** The newest row, or null when the table is empty. */
    public MockEntity getLast() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC LIMIT 1", 0);
        List<MockEntity> rows = read(query);
        // LIMIT 1 leaves at most one row, so an empty list here means the table is empty.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void bindLocation(SupportSQLiteStatement statement, double latitude, double longitude, String address) {
        statement.bindDouble(1, latitude);
        statement.bindDouble(2, longitude);
        // A null address is stored as SQL NULL, and read turns it back into null.
        if (address == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, address);
        }
    }

    private ArrayList<MockEntity> read(RoomSQLiteQuery query) {
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws instead of reading the wrong one.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            ArrayList<MockEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                MockEntity row = new MockEntity(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), address);
                // The id is set after construction because the entity's constructor takes only the
                // three stored values.
                row.id = cursor.getInt(idIndex);
                rows.add(row);
            }
            return rows;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            query.release();
        }
    }
}

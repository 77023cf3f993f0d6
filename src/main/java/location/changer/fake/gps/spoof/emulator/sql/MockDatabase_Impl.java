/*
 * Supplies what Room needs for MockDatabase: an open helper that reports to MockDatabaseCallback,
 * an invalidation tracker for mock_history, table clearing, and a lazily made MockHistoryDao.
 * setDatabase and getCallbacks let code outside the class reach the protected database field and
 * callback list.
 */
package location.changer.fake.gps.spoof.emulator.sql;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import dao.MockHistoryDao;

import storage.MockDatabaseCallback;

/**
 * The implementation Room looks up for MockDatabase (written as Room's annotation processor
 * generates it). The static accessors hand the open-helper delegate the protected state it needs.
 */
public final class MockDatabase_Impl extends MockDatabase {
    /**
     * Volatile for the double-checked creation in historyDao.
     */
    private volatile MockHistoryDao historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new MockDatabaseCallback(this), "b57d54c4a5626996456eb7bcb995b1f6");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        // The factory from the configuration creates the helper, so the builder's options choose
        // its implementation.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The shadow and view maps are empty, so only mock_history is tracked and observers hear
        // only of changes to that table.
        return new InvalidationTracker(this, shadowTables, viewTables, "mock_history");
    }

    @Override
    public void clearAllTables() {
        // Clearing is refused on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `mock_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, folding WAL content into the main
            // file. VACUUM cannot run inside a transaction, so it is skipped while an outer one is
            // still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MockHistoryDao historyDao() {
        // Fast path without locking once the DAO exists; the second check under the lock keeps two
        // threads from each making a DAO.
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new MockHistoryDao(this);
            }
            return this.historyDao;
        }
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    public static void setDatabase(MockDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.mDatabase = db;
    }

    /** Room's callback list, run by the delegate on destructive migration, create and open. */
    public static List<RoomDatabase.Callback> getCallbacks(MockDatabase_Impl impl) {
        return impl.mCallbacks;
    }
}

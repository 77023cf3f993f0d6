/*
 * Hands out one lazily built Room database per process. It is built from the application context
 * so no activity is kept alive, and the generated subclass supplies historyDao.
 */
package location.changer.fake.gps.spoof.emulator.sql;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.MockHistoryDao;

import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

/**
 * The Room database that keeps the mock history (table mock_history), one instance per process.
 */
@Database(entities = {MockEntity.class}, version = 1, exportSchema = false)
public abstract class MockDatabase extends RoomDatabase {
    // Volatile so the double-checked locking in getInstance publishes a fully built instance.
    private static volatile MockDatabase instance;

    public static MockDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MockDatabase.class) {
                if (instance == null) {
                    // Built only inside the lock; a thread that waited sees instance already set
                    // and skips building.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MockDatabase.class, "mock_history.db").build();
                }
            }
        }
        return instance;
    }

    public abstract MockHistoryDao historyDao();
}

package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statement that empties mock_history (the history page's "clear all").
 */
public final class ClearStatement extends SharedSQLiteStatement {
    public ClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM mock_history";
    }
}

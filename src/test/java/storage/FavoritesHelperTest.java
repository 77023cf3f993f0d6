package storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesHelperTest {

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                if (column.equals(c.getString(c.getColumnIndexOrThrow("name")))) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void freshDatabaseHasDisplayNameOnFavoritesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // No file exists under this name, so opening at version 2 creates the tables directly.
        SQLiteDatabase db = new FavoritesHelper(context, "fresh.db", null, 2).getWritableDatabase();
        assertTrue(hasColumn(db, "favorites", "display_name"));
        assertFalse(hasColumn(db, "history", "display_name"));
    }

    @Test
    public void upgradeFromVersionOneAddsDisplayNameToFavorites() {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the databases directory first so the file can be created in it.
        context.getDatabasePath("old.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        // Builds the version 1 layout by hand, with no display_name on either table.
        old.execSQL("create table favorites(_id integer PRIMARY KEY AUTOINCREMENT, latitude double,longitude double,address String)");
        old.execSQL("create table history(_id integer PRIMARY KEY AUTOINCREMENT, latitude double,longitude double,address String)");
        // Stamps version 1 so that opening with version 2 runs the upgrade.
        old.setVersion(1);
        old.close();
        SQLiteDatabase db = new FavoritesHelper(context, "old.db", null, 2).getWritableDatabase();
        assertTrue(hasColumn(db, "favorites", "display_name"));
        assertFalse(hasColumn(db, "history", "display_name"));
    }
}

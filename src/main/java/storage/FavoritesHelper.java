/*
 * Creates the favorites and history tables, of which only favorites has a display_name column, and
 * brings older files up to that layout. onUpgrade adds display_name only when the stored version
 * is 1; an upgrade from any other version leaves the tables unchanged.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavoritesHelper extends SQLiteOpenHelper {
   public void onCreate(SQLiteDatabase db) {
      db.execSQL("create table favorites(_id integer PRIMARY KEY AUTOINCREMENT, latitude double,longitude double,address String,display_name TEXT)");
      db.execSQL("create table history(_id integer PRIMARY KEY AUTOINCREMENT, latitude double,longitude double,address String)");
   }

   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      if (oldVersion == 1) {
         db.execSQL("ALTER TABLE favorites ADD COLUMN display_name TEXT;");
      }

   }

   public FavoritesHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
      super(context, name, factory, version);
   }
}

/*
 * Acts as the Room open-helper delegate for a version 1 schema that holds a single mock_history
 * table. Room calls createAllTables on a fresh file and then onCreate. On each open it calls
 * onOpen, which attaches the connection to the owning MockDatabase_Impl before forwarding to its
 * registered callbacks. onValidateSchema checks the live table against the expected columns, and
 * dropAllTables handles destructive resets.
 */
package storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import location.changer.fake.gps.spoof.emulator.sql.MockDatabase_Impl;

public final class MockDatabaseCallback extends RoomOpenHelper.Delegate {
   public final MockDatabase_Impl database;

   public MockDatabaseCallback(MockDatabase_Impl database) {
      super(1);
      this.database = database;
   }

   public void createAllTables(SupportSQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `mock_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT)");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Stores the schema identity hash in the room_master_table row with id 42; Room reads it
      // back on open to detect a schema change.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b57d54c4a5626996456eb7bcb995b1f6')");
   }

   public void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `mock_history`");
      // The callback list may be null, so each of the three loops over it is guarded; its size is
      // read once before iterating.
      if (MockDatabase_Impl.getCallbacks(this.database) != null) {
         int size = MockDatabase_Impl.getCallbacks(this.database).size();

         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)MockDatabase_Impl.getCallbacks(this.database).get(i)).onDestructiveMigration(db);
         }
      }

   }

   public void onCreate(SupportSQLiteDatabase db) {
      if (MockDatabase_Impl.getCallbacks(this.database) != null) {
         int size = MockDatabase_Impl.getCallbacks(this.database).size();

         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)MockDatabase_Impl.getCallbacks(this.database).get(i)).onCreate(db);
         }
      }

   }

   public void onOpen(SupportSQLiteDatabase db) {
      // The connection is stored and the invalidation tracker initialized before any callback's
      // onOpen runs.
      MockDatabase_Impl.setDatabase(this.database, db);
      this.database.internalInitInvalidationTracker(db);
      if (MockDatabase_Impl.getCallbacks(this.database) != null) {
         int size = MockDatabase_Impl.getCallbacks(this.database).size();

         for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)MockDatabase_Impl.getCallbacks(this.database).get(i)).onOpen(db);
         }
      }

   }

   public void onPostMigrate(SupportSQLiteDatabase db) {
   }

   public void onPreMigrate(SupportSQLiteDatabase db) {
      // Removes full-text-search sync triggers before migrations run.
      DBUtil.dropFtsSyncTriggers(db);
   }

   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      HashMap columns = new HashMap(4);
      // The Column arguments are name, type, not-null, primary-key position, default value and
      // creation source. id is the only column with a primary-key position (1), and address is the
      // only nullable one.
      columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
      columns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, (String)null, 1));
      columns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, (String)null, 1));
      columns.put("address", new TableInfo.Column("address", "TEXT", false, 0, (String)null, 1));
      HashSet foreignKeys = new HashSet(0);
      HashSet indices = new HashSet(0);
      TableInfo expected = new TableInfo("mock_history", columns, foreignKeys, indices);
      TableInfo found = TableInfo.read(db, "mock_history");
      // Any difference in columns, foreign keys or indices fails validation, and the message
      // carries both layouts; no foreign keys or indices are expected.
      if (!expected.equals(found)) {
         String message = "mock_history(location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity).\n Expected:\n" + expected + "\n Found:\n" + found;
         return new RoomOpenHelper.ValidationResult(false, message);
      }
      return new RoomOpenHelper.ValidationResult(true, null);
   }
}

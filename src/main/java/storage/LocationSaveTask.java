/*
 * Saves a location into favorites or history, with kind choosing the action: 0 rewrites the
 * favorites rows that share the location's coordinates, 1 adds a favorite, and any other value
 * adds a history entry. Both add paths look up the coordinates first and emit -200 instead of
 * inserting a duplicate; otherwise they emit the row id returned by insert. Rows are built by
 * TaggedCallback.toContentValues, and the database is fetched from the helper at each use.
 */
package storage;

import app.rx.operators.SafeObserver;
import library.version.TaggedCallback;
import app.rx.core.DbTask;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class LocationSaveTask implements DbTask {
   public final LocationBean location;
   public final TaggedCallback helper;
   private final int kind;

   public LocationSaveTask(TaggedCallback helper, LocationBean location, int kind) {
      this.kind = kind;
      this.helper = helper;
      this.location = location;
   }

   @Override
   public void subscribe(SafeObserver observer) {
      switch (this.kind) {
         case 0: {
            // updates an existing favorite that has the same coordinates
            SQLiteDatabase database = this.helper.getDatabase();
            ContentValues values = TaggedCallback.toContentValues(this.location);
            String[] args = new String[]{String.valueOf(this.location.getLatitude()), String.valueOf(this.location.getLongitude())};
            // Every favorite row matching both coordinates is overwritten; this branch emits no
            // value to the observer.
            database.update("favorites", values, "latitude = ? and longitude = ?", args);
            this.location.getLatitude();
            this.location.getLongitude();
            this.location.getAddress();
            return;
         }
         case 1: {
            // adds a favorite unless one with the same coordinates exists (then -200)
            this.location.getAddress();
            double latitude = this.location.getLatitude();
            double longitude = this.location.getLongitude();
            SQLiteDatabase database = this.helper.getDatabase();
            String[] args = new String[]{String.valueOf(latitude), String.valueOf(longitude)};
            Cursor cursor = database.rawQuery("select * from favorites where latitude = ? and longitude = ?", args);
            long result;
            // Any matching row counts as a duplicate. The cursor is closed on both branches before
            // anything else runs, so it is not held open across the insert.
            if (cursor.moveToFirst()) {
               cursor.close();
               result = -200L;
            } else {
               cursor.close();
               // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, so the
               // observer can receive -200, -1 or a positive id.
               result = this.helper.getDatabase().insert("favorites", (String)null, TaggedCallback.toContentValues(this.location));
            }

            observer.emitNext(result);
            return;
         }
         default: {
            // adds a history entry unless one with the same coordinates exists (then -200)
            double latitude = this.location.getLatitude();
            double longitude = this.location.getLongitude();
            SQLiteDatabase database = this.helper.getDatabase();
            String[] args = new String[]{String.valueOf(latitude), String.valueOf(longitude)};
            Cursor cursor = database.rawQuery("select * from history where latitude = ? and longitude = ?", args);
            long result;
            if (cursor.moveToFirst()) {
               cursor.close();
               result = -200L;
            } else {
               cursor.close();
               // This is the same check-then-insert as kind 1, run against history; kind 2 and
               // kind -1 both end up here.
               result = this.helper.getDatabase().insert("history", (String)null, TaggedCallback.toContentValues(this.location));
            }

            observer.emitNext(result);
            return;
         }
      }
   }
}

/*
 * Runs one of two database actions for a numbered record, picked by which constructor built it.
 * Built with a TaggedCallback, subscribe writes a new display_name into the favorites row with the
 * matching _id and emits the changed-row count. Built with a DatabaseHolder, execute passes the
 * LocationRecord and id plus one to the holder's helper. Calling the other method fails at its
 * cast.
 */
package storage;

import app.rx.operators.SafeObserver;
import library.version.TaggedCallback;
import upload.DatabaseHolder;
import records.LocationRecord;
import sync.Executable;
import app.rx.core.DbTask;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class FavoriteRenameTask implements DbTask, Executable {
   /**
    * A String for subscribe or a LocationRecord for execute, depending on the constructor.
    */
   public final Object displayName;
   public final int id;
   public final Object owner;

   public FavoriteRenameTask(TaggedCallback owner, int id, String displayName) {
      this.owner = owner;
      this.id = id;
      this.displayName = displayName;
   }

   public FavoriteRenameTask(DatabaseHolder owner, LocationRecord record, int id) {
      this.owner = owner;
      this.displayName = record;
      this.id = id;
   }

   @Override
   public Object execute() {
      ((DatabaseHolder)this.owner).databaseHelper.process((LocationRecord)this.displayName, this.id + 1, false);
      return null;
   }

   @Override
   public void subscribe(SafeObserver observer) {
      SQLiteDatabase database = ((TaggedCallback)this.owner).getDatabase();
      ContentValues values = new ContentValues();
      values.put("display_name", (String)this.displayName);
      String[] args = new String[]{String.valueOf(this.id)};
      observer.emitNext(database.update("favorites", values, "_id= ?", args));
   }
}

/*
 * Deletes one row by _id, from history when kind is 0 and from favorites for any other kind. The
 * history path emits the number of deleted rows; the favorites path always emits 1, even when no
 * row matched.
 */
package storage;

import app.rx.operators.SafeObserver;
import library.version.TaggedCallback;
import app.rx.core.DbTask;

public final class RecordDeleteTask implements DbTask {
   public final TaggedCallback helper;
   public final int id;
   public final int kind;

   public RecordDeleteTask(TaggedCallback helper, int id, int kind) {
      this.kind = kind;
      this.helper = helper;
      this.id = id;
   }

   @Override
   public void subscribe(SafeObserver observer) {
      switch (this.kind) {
         case 0: 
            observer.emitNext(this.helper.getDatabase().delete("history", "_id = ?", new String[]{String.valueOf(this.id)}));
            break;
         default: 
            this.helper.getDatabase().delete("favorites", "_id = ?", new String[]{String.valueOf(this.id)});
            observer.emitNext(1);
      }

   }
}

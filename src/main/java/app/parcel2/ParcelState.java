/*
 * Rebuilds an immutable snapshot from an Android Parcel by reading values in a fixed sequence: a
 * start time, three flag bytes, a counted list of int-long entries, a deadline, an active flag, an
 * expiry and three ints. The writer must produce exactly this order and these types, because a
 * Parcel carries no field names.
 */
package app.parcel2;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelState {
   public final boolean active;
   public final int code;
   public final int count;
   public final List entries;
   public final long deadline;
   public final long expiry;
   public final int flags;
   public final boolean hasPrimary;
   public final boolean hasSecondary;
   public final boolean hasTertiary;
   public final long startTime;

   public ParcelState(Parcel parcel) {
      this.startTime = parcel.readLong();
      boolean value;
      // A flag is true only when its byte equals 1; any other byte, such as 2 or -1, reads as
      // false.
      if (parcel.readByte() == 1) {
         value = true;
      } else {
         value = false;
      }

      this.hasPrimary = value;
      if (parcel.readByte() == 1) {
         value = true;
      } else {
         value = false;
      }

      this.hasSecondary = value;
      if (parcel.readByte() == 1) {
         value = true;
      } else {
         value = false;
      }

      this.hasTertiary = value;
      // The count also sizes the ArrayList, so a negative count makes that constructor throw
      // IllegalArgumentException.
      int size = parcel.readInt();
      ArrayList list = new ArrayList(size);

      for (int i = 0; i < size; ++i) {
         // Java evaluates arguments left to right, so each entry's int is read before its long.
         list.add(new Entry(parcel.readInt(), parcel.readLong()));
      }

      this.entries = Collections.unmodifiableList(list);
      this.deadline = parcel.readLong();
      if (parcel.readByte() == 1) {
         value = true;
      } else {
         value = false;
      }

      this.active = value;
      this.expiry = parcel.readLong();
      this.code = parcel.readInt();
      this.count = parcel.readInt();
      this.flags = parcel.readInt();
   }
}

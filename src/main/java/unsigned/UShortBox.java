/*
 * Boxes one 16-bit value read as unsigned: ordering and text treat it as 0 to 65535, while
 * equality and hashing use the raw bits.
 */
package unsigned;
import kotlin.jvm.internal.Intrinsics;


public final class UShortBox implements Comparable {
   public final short value;

   public UShortBox(short value) {
      this.value = value;
   }

   public int compareTo(Object other) {
      short otherValue = ((UShortBox)other).value;
      // Masking lifts (short)-1 to 65535, so it orders above 1. A non-UShortBox argument throws
      // ClassCastException.
      return Intrinsics.compare(this.value & 0xffff, otherValue & 0xffff);
   }

   public boolean equals(Object other) {
      boolean equal;
      if (other instanceof UShortBox && this.value == ((UShortBox)other).value) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   public int hashCode() {
      return this.value;
   }

   public String toString() {
      return String.valueOf(0xffff & this.value);
   }
}

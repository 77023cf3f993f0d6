/*
 * Presents a long array as a read-only Collection of unsigned long elements. The array is kept by
 * reference, not copied, so later writes to it show through size, contains and iteration. Every
 * mutating method throws UnsupportedOperationException, and queries match only ULong arguments.
 * toArray delegates to Kotlin's CollectionToArray helper.
 */
package unsigned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyULongArray implements Collection, KMappedMarker {
   public final long[] storage;

   public ReadOnlyULongArray(long[] storage) {
      this.storage = storage;
   }

   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean contains(Object element) {
      boolean found;
      // Anything that is not a ULong, null included, is reported absent; a match compares the raw
      // 64-bit value.
      if (element instanceof ULong) {
         found = ArraysKt.contains(this.storage, ((ULong)element).value);
      } else {
         found = false;
      }

      return found;
   }

   public boolean containsAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // An empty argument is contained by definition, even when this collection is empty.
      if (elements.isEmpty()) {
         return true;
      }

      for (Object element : elements) {
         // A single element of another type, or a single missing value, ends the scan with false.
         // Duplicates in the argument are each checked.
         if (!(element instanceof ULong)) {
            return false;
         }

         if (!ArraysKt.contains(this.storage, ((ULong)element).value)) {
            return false;
         }
      }

      return true;
   }

   public boolean equals(Object other) {
      boolean equal;
      if (other instanceof ReadOnlyULongArray) {
         long[] ownStorage = this.storage;
         long[] otherStorage = ((ReadOnlyULongArray)other).storage;
         equal = Intrinsics.areEqual(ownStorage, otherStorage);
      } else {
         equal = false;
      }

      return equal;
   }

   public int hashCode() {
      // The hash follows the array contents element by element.
      return Arrays.hashCode(this.storage);
   }

   public boolean isEmpty() {
      boolean empty;
      if (this.storage.length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public Iterator iterator() {
      // Iteration is handed to ArrayIterator over the same backing array.
      return new ArrayIterator(this.storage, 2);
   }

   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public int size() {
      return this.storage.length;
   }

   public Object[] toArray() {
      return CollectionToArray.toArray(this);
   }

   public Object[] toArray(Object[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return CollectionToArray.toArray(this, array);
   }

   public String toString() {
      // Arrays.toString prints signed values, so an element holding -1 appears as -1 rather than
      // as its unsigned value.
      return "ULongArray(storage=" + Arrays.toString(this.storage) + ")";
   }
}

/*
 * Presents a short array as a read-only Collection whose elements are UShortBox values. The array
 * is held by reference, so writes to it elsewhere show through. Every mutator throws
 * UnsupportedOperationException, and membership tests match only UShortBox arguments, comparing
 * their raw 16-bit value.
 */
package unsigned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyUShortArray implements Collection, KMappedMarker {
   public final short[] storage;

   public ReadOnlyUShortArray(short[] storage) {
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
      // Non-UShortBox arguments, null included, are never found.
      if (element instanceof UShortBox) {
         short value = ((UShortBox)element).value;
         found = false;
         // This is a linear scan on raw bits. A UShortBox built from (short)-1, which prints as
         // 65535, matches a stored -1.
         for (short item : this.storage) {
            if (item == value) {
               found = true;
               break;
            }
         }
      } else {
         found = false;
      }

      return found;
   }

   public boolean containsAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // An empty argument returns true without scanning.
      if (elements.isEmpty()) {
         return true;
      }

      // Each element gets its own full scan, so the cost grows with the product of both sizes. The
      // first foreign type or missing value returns false.
      for (Object element : elements) {
         if (!(element instanceof UShortBox)) {
            return false;
         }

         short value = ((UShortBox)element).value;
         boolean found = false;
         for (short item : this.storage) {
            if (item == value) {
               found = true;
               break;
            }
         }

         if (!found) {
            return false;
         }
      }

      return true;
   }

   public boolean equals(Object other) {
      boolean equal;
      if (other instanceof ReadOnlyUShortArray) {
         short[] ownStorage = this.storage;
         short[] otherStorage = ((ReadOnlyUShortArray)other).storage;
         equal = Intrinsics.areEqual(ownStorage, otherStorage);
      } else {
         equal = false;
      }

      return equal;
   }

   public int hashCode() {
      // This is a content-based hash over the signed short values.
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
      // Iteration goes through ArrayIterator over the same array.
      return new ArrayIterator(this.storage, 3);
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
      // The size is the array length, which cannot change because the array reference is final.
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
      // Arrays.toString prints signed shorts, so a stored -1 shows as -1 here, while
      // UShortBox.toString shows 65535.
      return "UShortArray(storage=" + Arrays.toString(this.storage) + ")";
   }
}

/*
 * Keeps a growable array-backed list: elements is the storage, and only its first size slots count
 * as contents. Reads go through checkIndex, each mutator calls ensureMutable first and bumps
 * modCount, and capacity grows by half plus one when the array is full.
 */
package com.raldarel.gallery.photomanager;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractImmutableList implements RandomAccess {
   public static final ObjectArrayList EMPTY;
   public Object[] elements;
   public int size;

   static {
      // One shared empty instance over a zero-length array, with its mutable flag set false.
      EMPTY = new ObjectArrayList(new Object[0], 0);
      EMPTY.mutable = false;
   }

   public ObjectArrayList(Object[] elements, int size) {
      this.elements = elements;
      this.size = size;
   }

   @Override
   public final IndexedListView slice(int length) {
      // length is the new capacity, not a count: with size 4, slice(10) yields a copy with room
      // for 10 holding the same 4 items, while slice(3) throws.
      if (length < this.size) {
         throw new IllegalArgumentException();
      } else {
         Object[] elements = Arrays.copyOf(this.elements, length);
         return new ObjectArrayList(elements, this.size);
      }
   }

   public final void checkIndex(int index) {
      // Valid indexes run from 0 to size minus 1, whatever the array's capacity.
      if (index < 0 || index >= this.size) {
         throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
      }
   }

   @Override
   public final boolean add(Object o) {
      this.ensureMutable();
      if (this.size == this.elements.length) {
         // A full list of size 10 grows to capacity 16; an empty zero-length array grows to 1.
         int newSize = this.size * 3 / 2 + 1;
         this.elements = Arrays.copyOf(this.elements, newSize);
      }

      Object[] elements = this.elements;
      int size = this.size;
      this.size = size + 1;
      elements[size] = o;
      ++this.modCount;
      return true;
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.elements[index];
   }

   @Override
   public final Object remove(int index) {
      this.ensureMutable();
      this.checkIndex(index);
      Object[] elements = this.elements;
      Object removed = elements[index];
      // Shifts later items left by one; removing the last item needs no copy.
      if (index < this.size - 1) {
         System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      this.ensureMutable();
      this.checkIndex(index);
      Object[] elements = this.elements;
      Object o = elements[index];
      this.elements[index] = element;
      // set also counts as a modification.
      ++this.modCount;
      return o;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final void add(int index, Object element) {
      this.ensureMutable();
      // index may equal size, which appends; the in-place shift then copies zero items.
      if (index >= 0 && index <= this.size) {
         if (this.size < this.elements.length) {
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
         } else {
            // grow by half plus one, then copy around the insertion point
            int newSize = AnalyticsLogger.newCapacity(this.size, 3, 2, 1);
            Object[] newElements = new Object[newSize];
            System.arraycopy(this.elements, 0, newElements, 0, index);
            System.arraycopy(this.elements, index, newElements, index + 1, this.size - index);
            this.elements = newElements;
         }

         this.elements[index] = element;
         ++this.size;
         ++this.modCount;
      } else {
         throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
      }
   }
}

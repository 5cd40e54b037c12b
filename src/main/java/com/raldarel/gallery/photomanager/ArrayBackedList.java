/*
 * A list whose elements live in array from offset for length slots. add and remove shift the tail
 * with System.arraycopy and bump modCount, which ObservableListIterator reads through getModCount.
 * set changes no structure and leaves modCount alone.
 */
package com.raldarel.gallery.photomanager;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A growable list over an array; its elements sit in array from offset on. Structural changes
 * count up modCount so that its iterators fail fast.
 */
public final class ArrayBackedList extends AbstractList implements RandomAccess {
    public Object[] array;
    public int offset;
    public int length;

    public ArrayBackedList() {
        this.array = new Object[10];
    }

    public static int getModCount(ArrayBackedList list) {
        return list.modCount;
    }

    @Override
    public Object get(int index) {
        LoggerImpl.checkElementIndex(index, this.length);
        return this.array[this.offset + index];
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object set(int index, Object element) {
        LoggerImpl.checkElementIndex(index, this.length);
        Object old = this.array[this.offset + index];
        this.array[this.offset + index] = element;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        LoggerImpl.checkPositionIndex(index, this.length);
        // modCount is raised before the array changes, so an iterator made earlier fails on its
        // next step.
        this.modCount++;
        // The array grows only when the last element's slot ends the array: with offset 0, length
        // 10 and 10 slots it is copied into 20 slots, keeping offset.
        if (this.offset + this.length == this.array.length) {
            this.array = Arrays.copyOf(this.array, Math.max(10, this.array.length * 2));
        }
        int at = this.offset + index;
        // Moves the elements from index to the end one slot right to open a gap; inserting at
        // index equal to length copies nothing.
        System.arraycopy(this.array, at, this.array, at + 1, this.length - index);
        this.array[at] = element;
        this.length++;
    }

    @Override
    public Object remove(int index) {
        LoggerImpl.checkElementIndex(index, this.length);
        return removeAtInternal(index);
    }

    /** Removes the element at the index (already checked) and returns it. */
    public Object removeAtInternal(int index) {
        this.modCount++;
        int at = this.offset + index;
        Object old = this.array[at];
        // Shifts the later elements one slot left over the removed one; removing the last element
        // copies nothing.
        System.arraycopy(this.array, at + 1, this.array, at, this.length - index - 1);
        this.length--;
        // Clears the slot freed at the end so the array holds no reference to the moved element.
        this.array[this.offset + this.length] = null;
        return old;
    }

    @Override
    public Iterator iterator() {
        return new ObservableListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        LoggerImpl.checkPositionIndex(index, this.length);
        return new ObservableListIterator(this, index);
    }
}

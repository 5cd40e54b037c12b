/*
 * Walks a ReadOnlyList from the front by position, reading the list's size on each hasNext, and
 * refuses removal.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a read-only list by index. */
public class ReadOnlyListIterator implements Iterator {
    private final ReadOnlyList source;
    /**
     * Position of the next element to return; it starts at 0, and next advances it by one.
     */
    public int index;

    public ReadOnlyListIterator(ReadOnlyList list) {
        this.source = list;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.source.getSize();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the current position and then moves past it: at index 0 it
        // returns get(0) and leaves index at 1.
        return this.source.get(this.index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

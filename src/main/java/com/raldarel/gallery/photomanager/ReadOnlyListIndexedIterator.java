/*
 * Bidirectional iterator over a ReadOnlyList that starts at a chosen position and rejects add and
 * set. The superclass holds the index, and this class validates the start index against the list
 * size before stepping backward through it.
 */
package com.raldarel.gallery.photomanager;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIndexedIterator extends ReadOnlyListIterator implements ListIterator {

    public final ReadOnlyList list;

    public ReadOnlyListIndexedIterator(ReadOnlyList list, int index) {
        super(list);
        this.list = list;
        LoggerImpl.checkPositionIndex(index, list.getSize());
        this.index = index;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrements before reading, so from index 3 it returns element 2 and leaves index at 2,
        // which is then what nextIndex reports.
        return this.list.get(--this.index);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

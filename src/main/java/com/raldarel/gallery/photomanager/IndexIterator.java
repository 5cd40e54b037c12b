/*
 * Iterator base that assumes it is an IndexedIterator: next returns collection.elementAt(index)
 * and advances index until it reaches size, then throws NoSuchElementException; remove always
 * throws UnsupportedOperationException.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexIterator implements Iterator {
    @Override
    public final Object next() {
        // Any other subclass fails here with ClassCastException.
        IndexedIterator indexedIterator = (IndexedIterator) this;
        int i = indexedIterator.index;
        if (i < indexedIterator.size) {
            indexedIterator.index = i + 1;
            return indexedIterator.collection.elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Iterator whose bound is the collection's size captured at construction, so hasNext stops at that
 * count even if the collection changes.
 */
package com.raldarel.gallery.photomanager;

public final class IndexedIterator extends IndexIterator {
    public final IndexedCollection collection;
    public final int size;
    public int index = 0;

    public IndexedIterator(IndexedCollection collection) {
        this.collection = collection;
        this.size = collection.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}

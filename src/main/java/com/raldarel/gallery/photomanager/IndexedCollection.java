package com.raldarel.gallery.photomanager;

/** A collection read by index, as IndexedIterator walks it. */
public interface IndexedCollection {
    /**
     * elementAt accepts indexes from 0 to one less than this count.
     */
    int size();

    Object elementAt(int index);
}

/*
 * A single shared empty set; AbstractSet derives contains, equality and hashing from the iterator
 * and size.
 */
package com.raldarel.gallery.photomanager;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;

/** The shared immutable empty set. */
public final class EmptySetObject extends AbstractSet implements Serializable {
    public static final EmptySetObject INSTANCE = new EmptySetObject();

    private EmptySetObject() {
    }

    @Override
    public Iterator iterator() {
        // Hands out the one shared empty iterator rather than a new one per call.
        return NullChecks.emptyIterator;
    }

    @Override
    public int size() {
        return 0;
    }
}

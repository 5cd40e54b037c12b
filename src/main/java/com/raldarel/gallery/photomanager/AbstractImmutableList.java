/*
 * A list that can be frozen: the public mutable flag starts true, and once it is cleared each
 * overridden change method throws UnsupportedOperationException instead of running AbstractList's
 * behaviour. Subclasses supply the element access.
 */
package com.raldarel.gallery.photomanager;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Base of the message lists: a list that can be frozen. Once {@link #mutable} is cleared every
 * change throws UnsupportedOperationException.
 */
public abstract class AbstractImmutableList extends AbstractList implements IndexedListView {
    public boolean mutable = true;

    /**
     * Shared guard for the overrides below, which call it before any element is touched, so a
     * frozen list is left as it was.
     */
    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        ensureMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        return super.remove(o);
    }

    @Override
    public boolean removeAll(Collection collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        ensureMutable();
        return super.retainAll(collection);
    }
}

/*
 * Wraps another ItemList and forwards every read to it, so the view shows later changes to the
 * wrapped list.
 */
package com.raldarel.gallery.photomanager;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only view of a string list; changes throw UnsupportedOperationException.
 */
public final class FieldList extends AbstractList implements ItemList, RandomAccess {
    public final ItemList list;

    public FieldList(ItemList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void addEntry(EntryValue value) {
        // AbstractList's own add, set and remove already throw, so only addEntry needs refusing
        // here.
        throw new UnsupportedOperationException();
    }

    @Override
    public ItemList copy() {
        // Returns itself, not a copy, since a read-only view can be shared as it is.
        return this;
    }

    @Override
    public Object getItemAt(int index) {
        return list.getItemAt(index);
    }

    @Override
    public List toPlainList() {
        return list.toPlainList();
    }
}

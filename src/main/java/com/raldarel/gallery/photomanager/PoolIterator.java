/*
 * Walks one column of a StatementPool's entries by position, reading each through getValueAt and
 * deleting through removeAt, so the iterator holds no entries of its own.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates one column of a StatementPool's entries (offset 0 keys, 1 values); remove deletes the entry. */
public final class PoolIterator implements Iterator {
    public final StatementPool table;
    public final int offset;
    /**
     * Position of the next entry to return; it starts at 0 and hasNext compares it with the pool's
     * current count.
     */
    public int index;
    /**
     * Set by next and cleared by remove, so a second remove, or a remove before any next, throws
     * IllegalStateException.
     */
    public boolean canRemove;

    public PoolIterator(StatementPool table, int offset) {
        this.table = table;
        this.offset = offset;
    }

    @Override
    public boolean hasNext() {
        return index < table.getCount();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return table.getValueAt(index++, offset);
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        // next already advanced index past the returned entry, so it is stepped back to that entry
        // before removing it; the following next reads that same position again.
        table.removeAt(--index);
        canRemove = false;
    }
}

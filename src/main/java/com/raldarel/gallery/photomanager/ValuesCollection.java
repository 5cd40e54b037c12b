/*
 * Shows the pool's entries at slot 1 as a java.util.Collection without copying them. Every read
 * and removal goes straight to the StatementPool, so a change made through either one is visible
 * in the other. add and addAll always throw UnsupportedOperationException, so this view can shrink
 * or be cleared but never grow.
 */
package com.raldarel.gallery.photomanager;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {
    public final StatementPool table;

    public ValuesCollection(StatementPool statementPool) {
        this.table = statementPool;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.table.clearEntries();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Membership is decided by the pool's indexOf; any negative index means absent.
        return this.table.indexOf(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // An empty argument returns true. Otherwise the check stops at the first element not
        // found.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.table.getCount() == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new PoolIterator(this.table, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        // Removes only the first match that indexOf finds and returns false when nothing matches,
        // leaving the pool unchanged.
        StatementPool statementPool = this.table;
        int indexOf = statementPool.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        statementPool.removeAt(indexOf);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        StatementPool statementPool = this.table;
        int size = statementPool.getCount();
        boolean z = false;
        // After a removal, i and size are both stepped back by one so the same index is checked
        // again, on the assumption that it now holds the next entry. For example, with size 3 and
        // a match at 1, the loop goes on with size 2 and rechecks index 1.
        for (int i = 0; i < size; i++) {
            if (collection.contains(statementPool.getValueAt(i, 1))) {
                statementPool.removeAt(i);
                i += -1;
                size += -1;
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        StatementPool statementPool = this.table;
        int size = statementPool.getCount();
        boolean z = false;
        // This is the mirror of removeAll: entries whose slot-1 value the argument does not
        // contain are removed, with the same index step-back after each removal.
        for (int i = 0; i < size; i++) {
            if (!collection.contains(statementPool.getValueAt(i, 1))) {
                statementPool.removeAt(i);
                i += -1;
                size += -1;
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.table.getCount();
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        return this.table.fillArray(1, objArr);
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        StatementPool statementPool = this.table;
        // Each call builds a new array sized to the current count. An empty pool gives a
        // zero-length array.
        int size = statementPool.getCount();
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = statementPool.getValueAt(i, 1);
        }
        return objArr;
    }
}

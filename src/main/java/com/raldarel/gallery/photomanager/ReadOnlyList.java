/*
 * Read-only List base in which the index-based mutators shown throw UnsupportedOperationException.
 * Equality, hashing and searching are built on iterator and listIterator, which pass this list to
 * ReadOnlyListIterator and ReadOnlyListIndexedIterator. subList likewise hands this list and the
 * bounds to ReadOnlySubList. indexOf and lastIndexOf are not final, so subclasses may replace the
 * linear scans.
 */
package com.raldarel.gallery.photomanager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends AbstractListBase implements List {
    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        NullChecks.checkNotNullParameter(collection, "other");
        // Follows the List equals contract: any List, not only a ReadOnlyList, is equal when the
        // sizes match and the elements pair up in order under NullChecks.areEqual. The size check
        // comes first so the other iterator cannot run out while this one still has elements.
        if (size() == collection.size()) {
            Iterator it = collection.iterator();
            Iterator it2 = iterator();
            while (it2.hasNext()) {
                if (!NullChecks.areEqual(it2.next(), it.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        Iterator it = iterator();
        int i = 1;
        while (it.hasNext()) {
            Object next = it.next();
            // Same formula as List.hashCode, so hashing agrees with equals across List
            // implementations. For example, [null, 2] gives 31*1+0 = 31, then 31*31+2 = 963, and
            // an empty list gives 1.
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        Iterator it = iterator();
        for (int i = 0; it.hasNext(); i++) {
            if (NullChecks.areEqual(it.next(), obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return new ReadOnlyListIterator(this);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        // Walks backwards from the end. After previous returns the match, the cursor sits just
        // before it, so nextIndex is the match's index. For size 3 with a match at index 1, two
        // previous calls leave nextIndex at 1.
        ListIterator listIteratorIndexed = listIterator(size());
        while (listIteratorIndexed.hasPrevious()) {
            if (NullChecks.areEqual(listIteratorIndexed.previous(), obj)) {
                return listIteratorIndexed.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final java.util.ListIterator listIterator() {
        return new ReadOnlyListIndexedIterator(this, 0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        return new ReadOnlySubList(this, i, i2);
    }

    @Override // java.util.List
    public final java.util.ListIterator listIterator(int i) {
        return new ReadOnlyListIndexedIterator(this, i);
    }
}

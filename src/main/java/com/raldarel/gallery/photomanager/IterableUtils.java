/*
 * Helpers for building lists from iterables. One gives a capacity hint taken from a collection's
 * size, and the other copies an element collection into a list.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtils extends BaseComponent {
    /** The size of a collection, or 10 for another iterable, as a list's starting capacity. */
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10;
    }

    /**
     * Returns the shared empty list for no elements, a single-element list for one, and a new
     * ArrayList for more. For example, with three elements next() is called once before the loop
     * and twice inside it.
     */
    public static final List toList(ElementCollection iterable) {
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return NullChecks.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        do {
            arrayList.add(it.next());
        } while (it.hasNext());
        return arrayList;
    }
}

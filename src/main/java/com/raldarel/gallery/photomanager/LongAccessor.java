/*
 * Reads and writes a List-typed field through MemoryAccess at a given offset inside an object.
 * putAddress makes the field's list read-only. An ItemList is replaced by its copy(). A list that
 * is both a ListMarker and an IndexedListView has its mutable flag cleared in place. A list whose
 * class is the unmodifiable wrapper class is left as it is. Any other list is wrapped with
 * Collections.unmodifiableList. putObjectField appends the list that other holds at the same
 * offset to source's list. Before appending, it replaces source's list with a writable one when
 * that list is empty or read-only.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class LongAccessor extends MemoryAccessor {
    /**
     * The runtime class of the JDK's unmodifiable-list wrapper. isAssignableFrom uses it to find
     * lists of that class or of one of its subclasses.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void putAddress(long offset, Object source) {
        List list = (List) MemoryAccess.getObject(offset, source);
        List result;
        if (list instanceof ItemList) {
            result = ((ItemList) list).copy();
        } else {
            Class listClass = list.getClass();
            // A list already of the wrapper class returns early, so it is never wrapped a second
            // time.
            if (!unmodifiableListClass.isAssignableFrom(listClass)) {
                if (list instanceof ListMarker && list instanceof IndexedListView) {
                    IndexedListView indexedList = (IndexedListView) list;
                    if (((AbstractImmutableList) indexedList).mutable) {
                        ((AbstractImmutableList) indexedList).mutable = false;
                    }

                    return;
                }

                result = Collections.unmodifiableList(list);
            } else {
                return;
            }
        }

        MemoryAccess.putObject(source, offset, result);
    }

    @Override
    public final void putObjectField(Object source, long offset, Object other) {
        List otherList = (List) MemoryAccess.getObject(offset, other);
        int otherSize = otherList.size();
        Object list = MemoryAccess.getObject(offset, source);
        // An empty source list is replaced by a new list of a matching kind, built with the other
        // list's size.
        if (((List) list).isEmpty()) {
            if (list instanceof ItemList) {
                list = new LazyStringArrayList(otherSize);
            } else if (list instanceof ListMarker && list instanceof IndexedListView) {
                list = ((IndexedListView) list).slice(otherSize);
            } else {
                list = new ArrayList(otherSize);
            }

            MemoryAccess.putObject(source, offset, list);
        } else {
            Class listClass = list.getClass();
            if (unmodifiableListClass.isAssignableFrom(listClass)) {
                // A wrapped list cannot be appended to, so its items are copied into a new
                // ArrayList sized to hold both lists.
                ArrayList copy = new ArrayList(((List) list).size() + otherSize);
                copy.addAll((Collection) list);
                MemoryAccess.putObject(source, offset, copy);
                list = copy;
            } else if (list instanceof FieldList) {
                LazyStringArrayList stringCopy = new LazyStringArrayList(((List) list).size() + otherSize);
                stringCopy.addAll((FieldList) list);
                MemoryAccess.putObject(source, offset, stringCopy);
                list = stringCopy;
            } else if (list instanceof ListMarker && list instanceof IndexedListView) {
                IndexedListView indexedList = (IndexedListView) list;
                if (!((AbstractImmutableList) indexedList).mutable) {
                    list = indexedList.slice(((List) list).size() + otherSize);
                    MemoryAccess.putObject(source, offset, list);
                }
            }
        }

        // size is read after any replacement above. For example, if source's list is [] and
        // other's is [a, b], size is 0, nothing is appended, and the field ends up holding other's
        // list itself.
        int size = ((List) list).size();
        int otherCount = otherList.size();
        if (size > 0 && otherCount > 0) {
            ((List) list).addAll(otherList);
        }

        if (size > 0) {
            otherList = (List) list;
        }

        MemoryAccess.putObject(source, offset, otherList);
    }
}

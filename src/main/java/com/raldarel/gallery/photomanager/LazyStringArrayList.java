package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An {@link ItemList} backed by an ArrayList. Elements may be held as
 * {@link String}s, {@link EntryValue}s or byte arrays and are always read
 * back as {@link String}s.
 */
public final class LazyStringArrayList extends AbstractImmutableList
        implements ItemList, RandomAccess {

    /**
     * Wraps a new ArrayList of the given initial capacity.
     */
    public LazyStringArrayList(int initialCapacity) {
        this(new ArrayList(initialCapacity));
    }

    static {
        // Builds an instance and marks it immutable; the instance is not kept.
        LazyStringArrayList emptyList = new LazyStringArrayList(10);
        emptyList.mutable = false;
    }

    /**
     * Keeps the given ArrayList itself without copying it, so later changes to that ArrayList show
     * through this list.
     */
    public LazyStringArrayList(ArrayList list) { this.list = list; }

    @Override
    public final IndexedListView slice(int capacity) {
        // A capacity below the current element count is rejected with IllegalArgumentException.
        if (capacity < size()) { throw new IllegalArgumentException(); }
        ArrayList newList = new ArrayList(capacity);
        // Raw elements are copied as they are, so EntryValue and byte[] entries stay undecoded in
        // the copy.
        newList.addAll(this.list);
        return new LazyStringArrayList(newList);
    } public final ArrayList list;


    @Override
    public final void addEntry(EntryValue value) {
        ensureMutable();
        this.list.add(value);
        modCount++;
    }

    @Override
    public final ItemList copy() {
        // A mutable list is wrapped in a FieldList; an immutable one is returned as is.
        if (mutable) return new FieldList(this);
        return this;
    }

    /**
     * Appends all elements of the collection at the end of this list.
     *
     * @param collection the collection to add to this list.
     * @return a boolean indicating whether this collection was modified.
     */
    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }


    @Override
    public final Object getItemAt(int index) { return this.list.get(index); }

    /**
     * Adds the specified string to the specified position in this list.
     */
    @Override
    public final void add(int index, Object element) {
        // The cast runs before ensureMutable, so a non-String element throws ClassCastException
        // even on an immutable list.
        final String s = (String) element;
        ensureMutable();
        this.list.add(index, s);
        modCount++;
    }

    /**
     * Inserts all elements of the collection at the given position.
     *
     * @param collection the collection to add to this list.
     * @param index index at which to insert the first element from the
     *     specified collection.
     * @return a boolean indicating whether this collection was modified.
     */
    @Override
    public final boolean addAll(int index, Collection colle) {
        ensureMutable();
        // Elements of an ItemList source are added through toPlainList, so they arrive raw,
        // without decoding.
        final Collection c = colle instanceof ItemList
                             ? ((ItemList)colle).toPlainList() : colle;
        final boolean ret = list.addAll(index, c);
        // modCount is bumped even when the collection is empty and nothing was added.
        modCount++;
        return ret;
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        modCount++;
    }

    @Override
    public final Object get(int index) {
        final List l = this.list;
        final Object o = l.get(index);
              String s;
        
        // Decodes lazily. The decoded String is written back into the slot only when the bytes
        // pass the UTF-8 check, so invalid bytes are decoded again on every call. The write-back
        // skips ensureMutable and modCount, so a read can replace elements even on an immutable
        // list.
        if (o instanceof String)
            s = (String)o;
        else if (o instanceof EntryValue) { // Must be EntryValue
            final EntryValue b = (EntryValue)o;
            s = b.asString();

            // Every EntryValue stored here must be a RawEntry, or this cast throws
            // ClassCastException.
            RawEntry rb = (RawEntry)b;
            final int offset = rb.getOffset();
            // the decoded string replaces the element only when the check returns 0
            final boolean isUtf8 = 
                    Utf8Checker.INSTANCE.isValidRange(
                            rb.bytes, offset, offset + rb.size()) == 0;
            if (isUtf8) { l.set(index, s); }
        } else { // Must be byte[]
            final byte[] a = (byte[])o;
            s = new String(a, CharsetConstants.UTF_8);
            final boolean isUtf8 = 
                    Utf8Checker.INSTANCE.isValidRange(a, 0, a.length) == 0;
            if (isUtf8) { l.set(index, s); }
        }
        return s;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        // The removed element is returned decoded, whatever form it was held in.
        final Object o = this.list.remove(index);
        modCount++;
        String s;
        if (o instanceof String) s = (String)o;
        else if (o instanceof EntryValue)
            s = ((EntryValue)o).asString();
        else {
            final byte[] b = (byte[])o;
            s = new String(b, CharsetConstants.UTF_8);
        }
        return s;
    }
    @Override
    public final Object set(int index, Object element) {
        final String s = (String) element;
        ensureMutable();
        // set is not a structural change, so modCount stays the same.
        final Object o = this.list.set(index, s);
        String s2;
        if (o instanceof String) s2 = (String)o;
        else if (o instanceof EntryValue)
            s2 = ((EntryValue)o).asString();
        else {
            byte[] b = (byte[])o;
            s2 = new String(b, CharsetConstants.UTF_8);
        }
        return s2;
    }
    @Override
    public final int size() { return this.list.size(); }

    @Override
    public final List toPlainList() { return Collections.unmodifiableList(this.list); }
    
}

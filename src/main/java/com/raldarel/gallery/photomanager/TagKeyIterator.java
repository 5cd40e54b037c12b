/*
 * Abstract base whose fields serve one of two roles chosen by constructor. Built from a TagMap, it
 * walks the map's slots as an iterator, skipping negative-hash slots and failing fast when the
 * map's modCount moves. Built with a tag key, value class, change type and SDK level, it reads and
 * writes a typed value on a View, through the abstract readTag and writeTag on new enough SDKs and
 * through the view's keyed tag otherwise.
 */
package com.raldarel.gallery.photomanager;

import android.os.Build;
import android.view.View;

import java.io.Serializable;
import java.util.ConcurrentModificationException;

public abstract class TagKeyIterator {

    public final Serializable map;

    public abstract Object readTag(View view);

    public abstract void writeTag(View view, Object obj);

    public abstract boolean valuesEqual(Object obj, Object obj2);
    public int index;
    public int lastReturned;

    public final boolean hasNext() {
        return index < ((TagMap) map).size;
    }

    public final void remove() {
        checkForComodification();
        // A value of -1, set by the TagMap constructor and by each remove, means no entry is
        // pending removal.
        boolean z = lastReturned != -1;
        if (z) {
            TagMap map = (TagMap) this.map;
            map.compact();
            map.removeEntryAt(lastReturned);
            lastReturned = -1;
            // Resynced after the iterator's own removal so the next comodification check does not
            // throw.
            expectedModCount = map.modCount;
            return;
        }
        throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
    }
    public int expectedModCount;

    // View tag accessor: tag key, value type, change type and minimum SDK level.
    public TagKeyIterator(int i, Class cls, int i2, int i3) {
        this.index = i;
        this.map = cls;
        this.expectedModCount = i2;
        this.lastReturned = i3;
    }

    public static boolean booleansEqual(Boolean bool, Boolean bool2) {
        boolean z = false;
        // Null counts as false, so null and FALSE compare equal while null and TRUE do not.
        boolean z2 = bool != null && bool.booleanValue();
        if (bool2 != null && bool2.booleanValue()) {
            z = true;
        }
        if (z2 == z) {
            return true;
        }
        return false;
    }
    public final void moveToNextIndex() {
        while (this.index < ((TagMap) this.map).size) {
            // Slots with a negative hash are skipped; the loop stops at the first non-negative
            // slot or at size.
            if (((TagMap) this.map).hashes[this.index] >= 0) {
                return;
            }
            this.index++;
        }
    }

    public TagKeyIterator(TagMap tagMap) {
        NullChecks.checkNotNull(tagMap, "map");
        this.map = tagMap;
        this.lastReturned = -1;
        this.expectedModCount = tagMap.modCount;
        moveToNextIndex();
    }
    public final void checkForComodification() {
        if (((TagMap) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final Object getTag(View view) {
        boolean z = true;
        // In this role lastReturned holds the minimum SDK level; at or above it the subclass
        // accessor is used.
        if (Build.VERSION.SDK_INT < this.lastReturned) {
            z = false;
        }
        if (z) {
            return readTag(view);
        }
        Object tag = view.getTag(this.index);
        // The map field holds the value class here, so a tag of another type reads as null.
        if (((Class) this.map).isInstance(tag)) {
            return tag;
        }
        return null;
    }

    public final void setTag(View view, Object obj) {
        boolean z = true;
        if (Build.VERSION.SDK_INT < this.lastReturned) {
            z = false;
        }
        if (z) {
            writeTag(view, obj);
        } else if (valuesEqual(getTag(view), obj)) {
            // Before the tag is written the view is given an AccessibilityDelegate: the compat
            // delegate inside an adapter is reused, any other delegate is wrapped, and a new one
            // is made when none exists.
            View.AccessibilityDelegate delegate = ViewTagRegistry.getAccessibilityDelegate(view);
            AccessibilityDelegate compatDelegate = delegate == null ? null : delegate instanceof AccessibilityDelegateAdapter ? ((AccessibilityDelegateAdapter) delegate).delegateCompat : new AccessibilityDelegate(delegate);
            if (compatDelegate == null) {
                compatDelegate = new AccessibilityDelegate();
            }
            ViewTagRegistry.setAccessibilityDelegate(view, compatDelegate);
            view.setTag(this.index, obj);
            ViewTagRegistry.refreshTag(this.expectedModCount, view);
        }
    }
}

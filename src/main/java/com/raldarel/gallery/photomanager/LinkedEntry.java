/*
 * Key-value entry with next and previous links for chaining entries in a doubly linked order. The
 * links stay mutable while the key and value are fixed at construction.
 */
package com.raldarel.gallery.photomanager;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public LinkedEntry next;
    public LinkedEntry previous;
    public final Object key;
    public final Object value;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntry)) {
            return false;
        }
        LinkedEntry entry = (LinkedEntry) o;
        // Equality and hash both use key and value, so two entries with equal keys but different
        // values are not equal.
        return this.key.equals(entry.key) && this.value.equals(entry.value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        // The value can't be changed in place; a different value needs a new entry.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}

/*
 * A key-value entry owned by a TreeNode, ordered against other entries by key alone. Equality and
 * hashing follow the Map.Entry rules and allow null for either part, so an entry equals any
 * Map.Entry holding the same pair. The key is fixed, and the value changes only through setValue,
 * which first notifies the parent.
 */
package com.raldarel.gallery.photomanager;

import java.util.Map;

public final class MapEntryNode implements Map.Entry, Comparable {
    public final TreeNode parent;
    public final Comparable key;
    public Object value;

    public MapEntryNode(TreeNode treeNode, Comparable k, Object v) {
        this.parent = treeNode;
        this.key = k;
        this.value = v;
    }

    @Override
    public final int compareTo(Object obj) {
        Comparable otherKey = ((MapEntryNode) obj).key;
        return this.key.compareTo(otherKey);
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
    public final Object setValue(Object v) {
        // The previous value is returned, as Map.Entry requires; because ordering ignores values,
        // an entry keeps its place when only its value changes.
        this.parent.markModified();
        Object v2 = this.value;
        this.value = v;
        return v2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object k = entry.getKey();
        Comparable k2 = this.key;
        if (k2 != null ? k2.equals(k) : k == null) {
            Object value = entry.getValue();
            Object v = this.value;
            if (v != null ? v.equals(value) : value == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the key hash XOR the value hash, with 0 for null: a key hash of 5 with a
        // null value gives 5, and equal key and value hashes cancel to 0.
        Comparable k = this.key;
        int iHashCode = k == null ? 0 : k.hashCode();
        Object v = this.value;
        return iHashCode ^ (v != null ? v.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}

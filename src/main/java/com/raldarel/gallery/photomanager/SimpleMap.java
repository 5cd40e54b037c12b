/*
 * Keeps keys and values in two lists that always share indexes, so each entry can be reached by
 * key or by position. Every key lookup scans the keys list with equals, which allows a null key
 * and costs time in proportion to size. New keys go on the end, a replaced value keeps its place,
 * and a removal shifts later entries down. equals and hashCode ignore order, so two maps with the
 * same pairs compare equal whatever order they were filled in.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

/**
 * A small map kept in insertion order in two parallel lists, reachable by key and by index.
 * Suited to the few entries the helpers store (tags, section headers, listeners).
 */
public class SimpleMap {
    /**
     * Index i of keys belongs with index i of values. Code that changes these public lists
     * directly must change both the same way, or keyAt and valueAt fall out of step.
     */
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();

    public SimpleMap() {
    }

    /** A copy of the given map, or an empty map for null. */
    public SimpleMap(SimpleMap map) {
        if (map != null) {
            // putAll goes through put, so the copy takes the source's order and holds the same key
            // and value objects, not copies of them.
            putAll(map);
        }
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object get(Object key) {
        return getOrDefault(key, null);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int i = keys.indexOf(key);
        // A missing key and a key stored with null both give the default, so only containsKey or
        // indexOfKey can tell them apart.
        return i < 0 ? defaultValue : values.get(i);
    }

    /** Stores the value under the key and returns the value it replaced (null when new). */
    public Object put(Object key, Object value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            // A key that is already present keeps its place. For example, put a=1, put b=2, then
            // put a=3 leaves the order a, b with a=3, and the last call returns 1.
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public void putAll(SimpleMap map) {
        for (int i = 0; i < map.size(); i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public Object remove(Object key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : removeAt(i);
    }

    public Object removeAt(int index) {
        // Every later entry moves down one place, so an index taken before a removal may now point
        // at a different entry.
        keys.remove(index);
        return values.remove(index);
    }

    public Object setValueAt(int index, Object value) {
        return values.set(index, value);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleMap)) {
            return false;
        }
        SimpleMap other = (SimpleMap) o;
        if (other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            // Each key is looked up in the other map, so {a=1, b=2} equals {b=2, a=1}. Because the
            // sizes match and keys are unique, finding every key in the other map is enough.
            int j = other.indexOfKey(keyAt(i));
            if (j < 0 || !NullChecks.areEqual(valueAt(i), other.valueAt(j))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size(); i++) {
            Object k = keyAt(i);
            Object v = valueAt(i);
            // The hash is the sum, over entries, of the key's hash XOR the value's hash. That sum
            // does not depend on order, so maps that are equal above also get equal hashes.
            hash += (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return sb.append('}').toString();
    }
}

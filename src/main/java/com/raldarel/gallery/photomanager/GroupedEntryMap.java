package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Several values per key, with the keys kept from least to most recently used: get takes a value
 * of the key, put adds one, pollBitmap takes one from the least recently used key that has any.
 */
public final class GroupedEntryMap {
    public final int kind;
    /**
     * Access order: every get or put of a present key moves it to the end, so iteration runs from
     * least to most recently used.
     */
    private final LinkedHashMap<Object, List<Object>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public GroupedEntryMap(int kind) {
        this.kind = kind;
    }

    /** Takes the last value put under the key, or null when it has none. */
    public Object get(Object key) {
        List<Object> values = groups.get(key);
        if (values == null) {
            // A miss still registers the key, with no values, as the most recently used.
            groups.put(key, new ArrayList<>());
            return null;
        }
        // The stored key is kept, so the passed-in lookup key is no longer needed.
        offerKey(key);
        // Last in, first out within a key.
        return values.isEmpty() ? null : values.remove(values.size() - 1);
    }

    public void put(Object key, Object value) {
        List<Object> values = groups.get(key);
        if (values == null) {
            values = new ArrayList<>();
            // A new key is stored itself, so it is not offered back.
            groups.put(key, values);
        } else {
            offerKey(key);
        }
        values.add(value);
    }

    /** Takes a value of the least recently used key, dropping keys left empty; null if none. */
    public Object pollBitmap() {
        Iterator<Map.Entry<Object, List<Object>>> it = groups.entrySet().iterator();
        while (it.hasNext()) {
            List<Object> values = it.next().getValue();
            if (!values.isEmpty()) {
                Object value = values.remove(values.size() - 1);
                if (values.isEmpty()) {
                    it.remove();
                }
                return value;
            }
            // Empty groups met on the way are dropped as well, so later polls skip them.
            it.remove();
        }
        return null;
    }

    /** The map already holds an equal key, so a pooled lookup key goes back to its pool. */
    private static void offerKey(Object key) {
        if (key instanceof BitmapKey) {
            ((BitmapKey) key).offer();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        for (Map.Entry<Object, List<Object>> entry : groups.entrySet()) {
            hadAtLeastOneItem = true;
            sb.append('{').append(entry.getKey()).append(':').append(entry.getValue().size()).append("}, ");
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", ".
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }
}

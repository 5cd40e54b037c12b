/*
 * A LinkedHashMap that keeps insertion order, rejects null keys and values, and can be frozen:
 * clear, put, putAll and remove call checkMutable first and throw UnsupportedOperationException
 * once mutable is false. EMPTY_MAP is a shared instance frozen in the static block, while copy
 * always returns a fresh mutable map. equals and hashCode treat byte[] values by content, so two
 * maps holding equal arrays compare and hash alike.
 */
package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY_MAP;
    /**
     * Gate for every mutating override; only EMPTY_MAP starts out false here.
     */
    public boolean mutable = true;

    static {
        ImmutableLinkedMap unmodifiableStringMap = new ImmutableLinkedMap();
        EMPTY_MAP = unmodifiableStringMap;
        unmodifiableStringMap.mutable = false;
    }

    public ImmutableLinkedMap() {
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
    }

    /**
     * Content hash for byte[], seeded with the length and folded by 31: for {1, 2} it starts at 2,
     * then 2*31+1=63, then 63*31+2=1955. A result of 0 is returned as 1. UnmodifiableMarker
     * objects throw, and anything else uses its own hashCode.
     */
    public static int keyHashCode(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            Charset charset = CharsetConstants.defaultCharset;
            int length = bArr.length;
            int i = length;
            for (int i2 = 0; i2 < 0 + length; i2++) {
                i = (i * 31) + bArr[i2];
            }
            return i == 0 ? 1 : i;
        }
        if (obj instanceof UnmodifiableMarker) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final ImmutableLinkedMap copy() {
        // An empty source yields a plain new map rather than copying; either way the result is
        // mutable even when this one is frozen.
        return isEmpty() ? new ImmutableLinkedMap() : new ImmutableLinkedMap(this);
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // Empty maps hand back Collections.emptySet instead of the live entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        // After the size check, each of this map's keys must appear in the other map with an equal
        // value, which covers both directions.
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object other = map.get(entry.getKey());
            // byte arrays are compared by content, everything else by equals()
            boolean same = value instanceof byte[] && other instanceof byte[]
                    ? Arrays.equals((byte[]) value, (byte[]) other) : value.equals(other);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Summing key-xor-value terms makes the result independent of insertion order,
            // matching equals, which also ignores order.
            i += keyHashCode(entry.getKey()) ^ keyHashCode(entry.getValue());
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = CharsetConstants.defaultCharset;
        if (obj == null) {
            // throw null raises a NullPointerException, so null keys and null values are both
            // refused before anything is stored.
            throw null;
        } else if (obj2 != null) {
            return super.put(obj, obj2);
        } else {
            throw null;
        }
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every entry is checked before super.putAll, so one null key or value rejects the whole
        // batch and leaves the map unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = CharsetConstants.defaultCharset;
            if (obj == null) {
                throw null;
            } else if (map.get(obj) == null) {
                throw null;
            }
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}

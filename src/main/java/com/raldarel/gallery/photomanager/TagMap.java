package com.raldarel.gallery.photomanager;

/**
 * A map kept in open slots: hashes[i] is the key hash of slot i, or -1 for a removed slot.
 * compact() squeezes removed slots out; modCount counts structural changes for iterators.
 */
public final class TagMap implements java.io.Serializable {
    public int[] hashes = new int[8];
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int size;
    public int modCount;

    public void put(Object key, Object value) {
        for (int i = 0; i < size; i++) {
            // Removed slots (hash -1) are skipped, so a removed key is added anew in a fresh slot
            // rather than revived.
            if (hashes[i] >= 0 && NullChecks.areEqual(keys[i], key)) {
                values[i] = value;
                return;
            }
        }
        // Full arrays double, 8 to 16 to 32; all three keep the same length.
        if (size == hashes.length) {
            hashes = java.util.Arrays.copyOf(hashes, size * 2);
            keys = java.util.Arrays.copyOf(keys, size * 2);
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        // Masking the sign bit keeps live hashes at 0 or above, so -1 can only mean removed; e.g.
        // hashCode -5 becomes 2147483643, a null key 0.
        hashes[size] = key == null ? 0 : key.hashCode() & 0x7fffffff;
        keys[size] = key;
        values[size] = value;
        size++;
        modCount++;
    }

    /** Marks the slot removed. */
    public void removeEntryAt(int index) {
        hashes[index] = -1;
        keys[index] = null;
        values[index] = null;
        modCount++;
    }

    /** Moves the live slots together, dropping removed ones. */
    public void compact() {
        int j = 0;
        for (int i = 0; i < size; i++) {
            if (hashes[i] >= 0) {
                hashes[j] = hashes[i];
                keys[j] = keys[i];
                values[j] = values[i];
                j++;
            }
        }
        for (int i = j; i < size; i++) {
            keys[i] = null;
            values[i] = null;
        }
        if (j != size) {
            size = j;
            modCount++;
        }
    }
}

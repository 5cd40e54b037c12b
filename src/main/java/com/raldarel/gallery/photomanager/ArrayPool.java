package com.raldarel.gallery.photomanager;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps released arrays (such as stream buffers) for reuse, up to maxSize elements in all. get
 * hands out a kept array of at least the asked length, or at most eight times it, else a new one.
 */
public final class ArrayPool {
    private final Map<Class, TreeMap<Integer, ArrayDeque<Object>>> pools = new HashMap<>();
    private final int maxSize;
    private int currentSize;

    public ArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object get(int size, Class arrayClass) {
        TreeMap<Integer, ArrayDeque<Object>> pool = pools.get(arrayClass);
        if (pool != null) {
            Integer length = pool.ceilingKey(size);
            // A kept array may be up to eight times the asked size. Asking for 100 can take an 800
            // but not an 801, and the caller may get an array longer than size.
            if (length != null && length <= size * 8) {
                ArrayDeque<Object> arrays = pool.get(length);
                Object array = arrays.poll();
                // Empty length groups are removed so that ceilingKey only finds lengths that still
                // have an array.
                if (arrays.isEmpty()) {
                    pool.remove(length);
                }
                currentSize -= length;
                return array;
            }
        }
        // Built exactly size long; arrayClass must be an array class such as byte[].class.
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        int length = Array.getLength(array);
        // Arrays longer than half the limit are never kept; with maxSize 1000, a 501-long array is
        // dropped.
        if (length > maxSize / 2) {
            return;
        }
        TreeMap<Integer, ArrayDeque<Object>> pool = pools.get(array.getClass());
        if (pool == null) {
            pool = new TreeMap<>();
            pools.put(array.getClass(), pool);
        }
        ArrayDeque<Object> arrays = pool.get(length);
        if (arrays == null) {
            arrays = new ArrayDeque<>();
            pool.put(length, arrays);
        }
        arrays.add(array);
        currentSize += length;
        // Over the limit, whole groups of the largest arrays are dropped first.
        while (currentSize > maxSize && !pool.isEmpty()) {
            // Only arrays of the put array's class are dropped. If they run out while other
            // classes keep currentSize over maxSize, the loop stops.
            Map.Entry<Integer, ArrayDeque<Object>> largest = pool.lastEntry();
            largest.getValue().poll();
            currentSize -= largest.getKey();
            if (largest.getValue().isEmpty()) {
                pool.remove(largest.getKey());
            }
        }
    }
}

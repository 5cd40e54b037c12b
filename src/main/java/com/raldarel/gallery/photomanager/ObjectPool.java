/*
 * Pooled holder of head and tail Segments and a count; obtain reuses one from POOL, or builds a
 * new one when acquire returns null.
 */
package com.raldarel.gallery.photomanager;

public final class ObjectPool {

    public static final SimplePool POOL = new SimplePool(20, 1);
    public Segment headSegment;
    public Segment tailSegment;
    public int count;

    public static ObjectPool obtain() {
        ObjectPool pooled = (ObjectPool) POOL.acquire();
        return pooled == null ? new ObjectPool() : pooled;
    }
}

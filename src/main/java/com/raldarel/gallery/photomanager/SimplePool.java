package com.raldarel.gallery.photomanager;

/** A pool of up to maxSize reusable objects, guarded by its own lock. */
public final class SimplePool {
    /**
     * Slots 0 to size-1 hold released objects; the slots above them are null.
     */
    public final Object[] pool;
    public final int kind;
    public int size;

    public SimplePool(int maxSize, int kind) {
        this.pool = new Object[maxSize];
        this.kind = kind;
    }

    /** Takes the last released object, or null when the pool is empty. */
    public final synchronized Object acquire() {
        if (size == 0) {
            return null;
        }
        size--;
        Object instance = pool[size];
        // Clearing the slot stops the pool holding an object it has handed out.
        pool[size] = null;
        return instance;
    }

    /** Keeps the object for reuse; false when the pool is full. */
    public final synchronized boolean release(Object instance) {
        // A full pool refuses the object and leaves it to the caller.
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}

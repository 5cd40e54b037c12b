package com.raldarel.gallery.photomanager;

/** Hands out key locks for the disk cache writers. */
public final class KeyLockPool {
    public KeyLock create() {
        return new KeyLock();
    }

    /** Takes back a lock no writer holds; locks are not reused, so it is left to be collected. */
    public void release(KeyLock lock) {
    }
}

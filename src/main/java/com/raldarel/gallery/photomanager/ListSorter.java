package com.raldarel.gallery.photomanager;

import java.util.HashMap;

/**
 * R8-merged class; kind picks the role and primary/secondary hold its state. Kind 5 is the disk
 * cache write locker: primary maps each key to its KeyLock, secondary is the KeyLockPool.
 */
public final class ListSorter {
    public final int kind;
    public Object primary;
    public Object secondary;

    public ListSorter(int kind) {
        this.kind = kind;
        if (kind == 5) {
            this.primary = new HashMap<String, KeyLock>();
            this.secondary = new KeyLockPool();
        }
    }

    /** Write-locker role: lets go of the key's lock taken by a put; the last holder drops it. */
    public void releaseLock(String key) {
        KeyLock keyLock;
        synchronized (this) {
            HashMap<String, KeyLock> locks = (HashMap<String, KeyLock>) this.primary;
            keyLock = locks.get(key);
            if (keyLock == null || keyLock.holdCount < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key);
            }
            keyLock.holdCount--;
            if (keyLock.holdCount == 0) {
                locks.remove(key);
            }
        }
        keyLock.lock.unlock();
    }
}

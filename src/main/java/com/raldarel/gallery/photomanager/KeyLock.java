package com.raldarel.gallery.photomanager;

import java.util.concurrent.locks.ReentrantLock;

/** The write lock of one disk cache key and how many writers hold or wait for it. */
public final class KeyLock {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * At 0, no writer holds or waits for this lock.
     */
    public int holdCount;
}

/*
 * Holds a volatile int, _size, whose atomic updates all go through the shared static field
 * updater.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizedCounter {
    /**
     * newUpdater needs _size to exist as a volatile int and fails when the class initialises
     * otherwise.
     */
    public static final AtomicIntegerFieldUpdater<SizedCounter> sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(SizedCounter.class, "_size");
    private volatile int _size;
}

/*
 * Extends ResultBase, passing the flag and throwable on, and keeps a volatile int that the public
 * updater changes atomically by the field name "_resumed".
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledResult extends ResultBase {

    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledResult.class, "_resumed");
    private volatile int _resumed = 0;

    public CancelledResult(Continuation2 continuation, Throwable th, boolean z) {
        super(z, th);
    }
}

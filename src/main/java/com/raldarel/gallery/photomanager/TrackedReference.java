package com.raldarel.gallery.photomanager;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to an active resource, with the key it is kept under.
 */
public final class TrackedReference extends WeakReference {
    public final Object key;

    public TrackedReference(Object key, Object resource, ReferenceQueue queue) {
        super(resource, queue);
        // The key stays strongly held after the resource is collected, so whoever drains the queue
        // can still find the entry.
        this.key = key;
    }
}

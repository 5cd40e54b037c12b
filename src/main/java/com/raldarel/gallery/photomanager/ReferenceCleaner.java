package com.raldarel.gallery.photomanager;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * The resources in use, held weakly by key; ActivityTask kind 10 drains the queue of collected
 * ones and drops their entries.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Map activeEngineResources = new HashMap();

    public synchronized void activate(Object key, Object resource) {
        // A new resource replaces any entry under the same key; the old reference may still reach
        // the queue later.
        this.activeEngineResources.put(key, new TrackedReference(key, resource, this.referenceQueue));
    }

    /** Drops the entry of a collected resource, unless the key was taken by a newer one. */
    public synchronized void cleanup(TrackedReference ref) {
        // The identity check keeps a newer entry under the same key when an older reference is
        // collected.
        if (this.activeEngineResources.get(ref.key) == ref) {
            this.activeEngineResources.remove(ref.key);
        }
    }
}

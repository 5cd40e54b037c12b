package com.raldarel.gallery.photomanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts work specs and keeps the ones running by id.
 */
public class WorkProcessor {
    /**
     * The map is guarded by this object's lock; touch it only through the synchronized methods.
     */
    public final Map<String, Registry> running = new HashMap<>();

    /** Starts the work spec unless it is already running. */
    public synchronized void enqueue(Registry workSpec) {
        // A second enqueue with the same id keeps the first spec and drops the new one.
        if (!this.running.containsKey(workSpec.id)) {
            this.running.put(workSpec.id, workSpec);
        }
    }

    /** The running work spec with the id, or null. */
    public synchronized Registry lookup(String workSpecId) {
        return this.running.get(workSpecId);
    }
}

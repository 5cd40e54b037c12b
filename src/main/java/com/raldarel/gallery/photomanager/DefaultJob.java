package com.raldarel.gallery.photomanager;

/** A job with an optional parent; it completes when complete is called. */
public final class DefaultJob extends JobCore {
    /**
     * Null when the job has no parent.
     */
    public final JobHandle parent;

    public DefaultJob(JobHandle parent) {
        this.parent = parent;
    }
}

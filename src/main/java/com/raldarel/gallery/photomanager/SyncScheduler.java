package com.raldarel.gallery.photomanager;

/**
 * State of the push SDK's background sync job: when the next sync is scheduled (0 for none) and
 * whether the finished job asks to be rescheduled. Changes to scheduledTime are made under
 * SYNC_LOCK.
 */
public final class SyncScheduler {
    /**
     * Hold this lock for every read-modify-write of scheduledTime; the field is plain, not
     * volatile.
     */
    public static final Object SYNC_LOCK = new Object();
    private static final SyncScheduler instance = new SyncScheduler();
    public long scheduledTime;
    public boolean needsJobReschedule;

    public static SyncScheduler getInstance() {
        return instance;
    }
}

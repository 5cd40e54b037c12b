package com.raldarel.gallery.photomanager;

import android.database.sqlite.SQLiteStatement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows which tables of a database changed, through the room_table_modification_log table, and
 * tells the registered observers (ActivityTask kind 7 runs the refresh).
 */
public final class TableInvalidationTracker {
    public final Database database;
    /** Set when a refresh is asked for; the refresh clears it. */
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /** Observer to its wrapper; iterated under its own lock. */
    public final Map observerMap = new LinkedHashMap();
    /** Resets the invalidated flags; compiled when the tracker is initialized. */
    public SQLiteStatement cleanupStatement;
    /**
     * Volatile so a refresh on another thread sees the flag once set, without taking a lock.
     */
    public volatile boolean initialized;

    public TableInvalidationTracker(Database database) {
        this.database = database;
    }

    /** Whether the log table is set up and the database open, so a refresh can run. */
    public boolean ensureInitialized() {
        // Reports only the flag and sets nothing up, so a refresh must be skipped while it is
        // false.
        return this.initialized;
    }
}

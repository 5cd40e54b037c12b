package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the time of the last heartbeat of one Firebase app in its own preferences, so at most one
 * heartbeat a day is sent.
 */
public class HeartBeatStorage {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private final SharedPreferences prefs;

    public HeartBeatStorage(Context context, String key) {
        this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat" + key, Context.MODE_PRIVATE);
    }

    public synchronized boolean shouldSendHeartBeat(long now) {
        // Compares day numbers since the epoch in UTC, so 23:59 and 00:01 count as different days.
        // With nothing stored, the default 0 is day 0, so a send is due.
        return now / DAY_MS != prefs.getLong("fire-global", 0L) / DAY_MS;
    }

    public synchronized void cleanUpAfterHeartBeat() {
        // Stores the time of this call, not the time passed to shouldSendHeartBeat; apply writes
        // in the background.
        prefs.edit().putLong("fire-global", System.currentTimeMillis()).apply();
    }
}

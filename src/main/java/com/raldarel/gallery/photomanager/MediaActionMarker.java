package com.raldarel.gallery.photomanager;

/**
 * Heartbeat controller of a Firebase app: gives the heartbeats to send and stores today's.
 */
public interface MediaActionMarker {
    com.google.android.gms.tasks.Task getHeartBeatsTask();

    void flushHeartBeats();
}

package com.raldarel.gallery.photomanager;

/**
 * Shows the notification of work that runs in the foreground.
 */
public interface ForegroundProcessor {
    /**
     * workSpecId names the work this notification belongs to.
     */
    void postNotification(String workSpecId, ForegroundInfo foregroundInfo);
}

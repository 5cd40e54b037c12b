package com.raldarel.gallery.photomanager;

/**
 * Told when a work item has finished, and whether it needs to run again.
 */
public interface NotificationHandler {
    /**
     * needsReschedule is true when the finished work item has to run again.
     */
    void handle(WorkGenerationId id, boolean needsReschedule);
}

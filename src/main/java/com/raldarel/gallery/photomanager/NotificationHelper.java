package com.raldarel.gallery.photomanager;

/**
 * Holds the push SDK's notification database and logger for the notification jobs.
 */
public class NotificationHelper {
    public final NotificationDatabase database;
    public final LoggerImpl logger;

    /**
     * Both are held as given, for the notification jobs.
     */
    public NotificationHelper(NotificationDatabase database, LoggerImpl logger) {
        this.database = database;
        this.logger = logger;
    }
}

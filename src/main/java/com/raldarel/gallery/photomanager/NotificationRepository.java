package com.raldarel.gallery.photomanager;

/**
 * Gives the notification jobs the push SDK's notification database.
 */
public class NotificationRepository {
    public final NotificationDatabase mNotificationDatabase;

    /**
     * Held as given for the notification jobs.
     */
    public NotificationRepository(NotificationDatabase notificationDatabase) {
        this.mNotificationDatabase = notificationDatabase;
    }
}

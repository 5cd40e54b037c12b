package com.raldarel.gallery.photomanager;

import android.app.NotificationManager;

/**
 * Turns on or off Play services posting this app's notifications (notification delegation).
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    public static void enableProxy(NotificationManager notificationManager) {
        // setNotificationDelegate exists from API 29.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void disableProxy(NotificationManager notificationManager) {
        // Null removes the delegate set by enableProxy.
        notificationManager.setNotificationDelegate(null);
    }
}

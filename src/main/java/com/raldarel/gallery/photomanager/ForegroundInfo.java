package com.raldarel.gallery.photomanager;

import android.app.Notification;

/**
 * What foreground work shows: its notification, the notification's id and the service type.
 */
public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    /**
     * Sent on to the service as KEY_FOREGROUND_SERVICE_TYPE, together with the id and the
     * notification.
     */
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }
}

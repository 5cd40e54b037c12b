/*
 * Forwards to the three-argument Service.startForeground, whose final int is the foreground
 * service type.
 */
package com.raldarel.gallery.photomanager;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceCompat {
    public static void startForeground(Service service, int i, Notification notification, int i2) {
        service.startForeground(i, notification, i2);
    }
}

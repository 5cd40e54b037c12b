/*
 * A static helper with no instances: getNotificationService fetches the NotificationManager
 * through the class-based Context.getSystemService lookup.
 */
package com.raldarel.gallery.photomanager;

import android.app.NotificationManager;
import android.content.Context;

/**
 * System services the messaging code looks up.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static NotificationManager getNotificationService(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}

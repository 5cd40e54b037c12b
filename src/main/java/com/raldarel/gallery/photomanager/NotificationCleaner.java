/*
 * Removes notifications so that, once i new ones are added, no more than 49 remain. One method
 * counts rows in the notification database, the other counts the notifications now in the status
 * bar. Both take the excess from the count minus 49 plus i and remove it through
 * OneSignalSdk.removeNotification.
 */
package com.raldarel.gallery.photomanager;

import android.app.Notification;
import android.content.Context;
import android.database.Cursor;
import android.service.notification.StatusBarNotification;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class NotificationCleaner {
    public static final String NOTIFICATION_LIMIT = Integer.toString(49);

    public static void cancelOldestDatabaseNotifications(int i, Context context) {
        NotificationDatabase database = NotificationDatabase.getInstance(context);
        Cursor cursor = null;
        try {
            cursor = database.query("notification", new String[]{"android_notification_id"}, NotificationDatabase.getSelection().toString(), null, "_id", NOTIFICATION_LIMIT + i);
            // The excess once i more are added: 52 rows with i of 1 gives 4; 0 or less means
            // nothing is removed.
            int count = cursor.getCount() - 49 + i;
            if (count >= 1) {
                while (true) {
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    // Removes the rows in the order the cursor returns them, stopping when the
                    // excess is used up or the rows run out.
                    com.onesignal.OneSignalSdk.removeNotification(cursor.getInt(cursor.getColumnIndex("android_notification_id")));
                    count--;
                    if (count <= 0) {
                        break;
                    }
                }
            }
        } catch (Throwable clearOldestOverLimitError) {
            try {
                com.onesignal.OneSignalSdk.Log(
                        LogLevel.ERROR,
                        "Error clearing oldest notifications over limit! ",
                        clearOldestOverLimitError);
            } finally {
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
            return;
        }
        if (cursor.isClosed()) {
            return;
        }
        cursor.close();
    }

    public static void cancelOldestStatusBarNotifications(int i, Context context) {
        StatusBarNotification[] notifications = com.onesignal.OneSignalRestClient.getActiveNotifications(context);
        // Example: 52 active notifications with i of 1 gives 4 to remove; a result below 1 returns
        // at once.
        int length = notifications.length - 49;
        int i2 = i + length;
        if (i2 < 1) {
            return;
        }
        TreeMap treeMap = new TreeMap();
        for (StatusBarNotification statusBarNotification : notifications) {
            boolean z = true;
            // Group summaries count toward the total but are never removed here.
            if ((statusBarNotification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            } else {
                z = false;
            }
            if (!z) {
                // Keyed by post time, so iteration runs oldest first; two notifications posted at
                // the same time share one key, and only the one put later stays a candidate.
                treeMap.put(statusBarNotification.getNotification().when, statusBarNotification.getId());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            com.onesignal.OneSignalSdk.removeNotification((Integer) entry.getValue());
            i2--;
            if (i2 <= 0) {
                return;
            }
        }
    }
}

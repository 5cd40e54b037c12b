/*
 * Runs as a kind-0 OneSignalInitTask to mark one Android notification as dismissed in the local
 * "notification" table. It then refreshes that notification's group summary when it has one,
 * clears the badge count and cancels the system notification. The context is held through a
 * WeakReference, so nothing happens once that context has been collected.
 */
package com.raldarel.gallery.photomanager;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.lang.ref.WeakReference;

public final class NotificationDismissTask extends OneSignalInitTask {
    public final int mAndroidNotificationId;
    public final NotificationRepository mNotificationRepository;
    public final WeakReference<Context> mContextRef;

    public NotificationDismissTask(NotificationRepository notificationRepository, WeakReference<Context> contextRef, int androidNotificationId) {
        super(0);
        mNotificationRepository = notificationRepository;
        mContextRef = contextRef;
        mAndroidNotificationId = androidNotificationId;
    }

    // Marks the notification as dismissed, refreshes its group summary and cancels it.
    @Override
    public final void run() {
        super.run();
        Context context;
        if ((context = mContextRef.get()) == null)
            return;
        // The update is limited to rows for this id that are neither opened nor dismissed, so a
        // repeat run updates zero rows, skips the group lookup and only clears the badge and
        // cancels.
        String whereStr = WindowUtils2.appendIdFilter(new StringBuilder("android_notification_id = "), mAndroidNotificationId, " AND opened = 0 AND dismissed = 0");
        ContentValues values = new ContentValues();
        values.put("dismissed", 1);
        if (mNotificationRepository.mNotificationDatabase.update("notification", values, whereStr, null) > 0) {
            Cursor cursor;
            NotificationDatabase db = mNotificationRepository.mNotificationDatabase;
            String whereClause = WindowUtils2.idFilter("android_notification_id = ", mAndroidNotificationId);
            cursor = db.query("notification",
                    new String[]{"group_id"},
                    whereClause, null,
                    null);
            // If no row matches there is no group to refresh: the cursor is closed and control
            // falls through to the badge clear and cancel.
            if (!cursor.moveToFirst()) {
                cursor.close();
            } else {
                String groupId = cursor.getString(cursor.getColumnIndex("group_id"));
                cursor.close();
                // A notification with a null group_id has no summary to update.
                if (groupId != null) {
                    try {
                        // The cursor returned by this call replaces the one already closed, and it
                        // is closed below if the call left it open.
                        cursor = com.onesignal.OneSignalRestClient.updateSummaryNotificationAfterChildRemoved(context, db, groupId, true);
                    } catch (Throwable t) {
                        // When the call fails, the badge is still cleared and the notification
                        // still cancelled, and the early return keeps those steps from running a
                        // second time.
                        com.onesignal.OneSignalSdk.Log(LogLevel.ERROR, "Error running updateSummaryNotificationAfterChildRemoved!", t);
                        com.onesignal.OneSignalRestClient.clearBadgeCount(mNotificationRepository.mNotificationDatabase, context);
                        NotificationManager notificationManager =
                                (NotificationManager) context.getSystemService(
                                        Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(mAndroidNotificationId);
                        return;
                    }
                    if (!cursor.isClosed())
                        cursor.close();
                }
            }
        }
        // Reached on every path that did not throw, including when the update changed no rows.
        com.onesignal.OneSignalRestClient.clearBadgeCount(mNotificationRepository.mNotificationDatabase, context);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(mAndroidNotificationId);
    }

    /** Kind 0 of the base task only raises the thread priority and never calls runTask. */
    @Override
    public final void runTask() {
    }
}

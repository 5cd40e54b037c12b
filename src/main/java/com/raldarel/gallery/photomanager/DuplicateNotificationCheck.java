/*
 * Checks whether a notification id is already stored in the local notification table and reports
 * true or false to a callback. A debug message is logged when a duplicate is found. All work
 * happens in run(), after the base task's own run().
 */
package com.raldarel.gallery.photomanager;

import android.database.Cursor;

public final class DuplicateNotificationCheck
extends OneSignalInitTask {

    public final NotificationHelper helper;
    public final String notificationId;
    public final ResultCallback callback;

    public DuplicateNotificationCheck(NotificationHelper notificationHelper, String string, ResultCallback onNotificationDuplicateCheckResult) {
        super(0);
        this.helper = notificationHelper;
        this.notificationId = string;
        this.callback = onNotificationDuplicateCheckResult;
    }

    @Override
    public final void run() {
        // The base run() goes first, so its setup for kind 0 happens before the database query.
        super.run();
        String[] columns = new String[]{"notification_id"};
        String[] selectionArgs = new String[1];
        String string = selectionArgs[0] = this.notificationId;
        NotificationHelper notificationHelper = this.helper;
        // Only notification_id is selected, and the id is bound as a selection argument; a single
        // matching row is enough to count as a duplicate.
        Cursor cursor = notificationHelper.database.query("notification", columns, "notification_id = ?", selectionArgs, null);
        boolean moveToFirst = cursor.moveToFirst();
        // The cursor is closed before the callback runs, so only the boolean from moveToFirst is
        // carried forward.
        cursor.close();
        boolean checkResultKnownDuplicated;
        if (moveToFirst) {
            String message = "Notification notValidOrDuplicated with id duplicated, duplicate FCM message received, skip processing of "
                    + string;
            notificationHelper.logger.getClass();
            LoggerImpl.debug(message);
            checkResultKnownDuplicated = true;
        } else {
            checkResultKnownDuplicated = false;
        }
        // The callback always receives exactly one result, false when no row matched.
        this.callback.onResult(checkResultKnownDuplicated);
    }

    /** Kind 0 of the base task only raises the thread priority and never calls runTask. */
    @Override
    public final void runTask() {
    }
}

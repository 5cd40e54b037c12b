/*
 * An SQLite helper for a single notification table. getInstance keeps one helper per process,
 * built on the application context, and onCreate lays out the table. The query and update methods
 * forward to the readable or writable database. getSelection supplies the WHERE clause callers
 * pass to query to find rows still on screen.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The push SDK's local database: one "notification" table of received notifications.
 */
public class NotificationDatabase extends SQLiteOpenHelper {
    private static NotificationDatabase instance;

    public NotificationDatabase(Context context) {
        // Schema version 1. SQLiteOpenHelper calls onUpgrade with the old and new numbers only
        // when this value rises.
        super(context, "OneSignal.db", null, 1);
    }

    public static synchronized NotificationDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the long-lived
            // singleton never holds an activity.
            instance = new NotificationDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /** Rows still shown: neither opened, dismissed nor a group summary. */
    public static StringBuilder getSelection() {
        // A new builder is returned on each call, so a caller can append further conditions
        // without affecting other callers.
        return new StringBuilder("dismissed = 0 AND opened = 0 AND is_summary = 0");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each flag column defaults to 0, so a newly inserted row matches getSelection.
        // created_time defaults to the current Unix time in seconds, taken from SQLite's
        // strftime('%s', 'now').
        db.execSQL("CREATE TABLE notification (_id INTEGER PRIMARY KEY, notification_id TEXT,"
                + " android_notification_id INTEGER, group_id TEXT, collapse_id TEXT,"
                + " is_summary INTEGER DEFAULT 0, opened INTEGER DEFAULT 0, dismissed INTEGER DEFAULT 0,"
                + " title TEXT, message TEXT, full_data TEXT, created_time TIMESTAMP DEFAULT (strftime('%s', 'now')),"
                + " expire_time TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        // Group-by and having are always passed as null, so callers can only filter, order and
        // limit.
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }
}

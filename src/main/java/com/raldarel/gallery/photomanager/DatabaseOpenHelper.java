package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The platform open helper behind a PlatformDatabaseHelper (SwitchedSupplier kind 2). It keeps
 * the opened database in its holder; the callback declares no steps, so create and upgrade add
 * nothing.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final DelegatingScheduledService dbRef;
    public final ConfigListener callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, DelegatingScheduledService dbRef, ConfigListener callback, boolean allowDataLossOnRecovery) {
        // The version is fixed at 1 with no cursor factory, so onUpgrade is never reached.
        super(context, name, null, 1);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Every open stores the database in the holder before getWritableDatabase or
        // getReadableDatabase returns.
        dbRef.value = db;
    }
}

package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The place database of the private folder: table place_media(id, path, type), where a hidden
 * item's type carries the "hidden_" prefix (see PlaceDatabaseHolder). state is the schema version.
 */
public final class DatabaseConfig extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "place_media.db";
    /**
     * Read when a helper is constructed; a helper made after a change opens with the new version
     * and runs onUpgrade.
     */
    public static int state = 1;

    public DatabaseConfig(Context context) {
        super(context, DATABASE_NAME, null, state);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade run this again without error and without dropping rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS place_media (id TEXT PRIMARY KEY, path TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only creates a missing table; existing rows and columns stay as they are.
        onCreate(db);
    }
}

/*
 * Holds a SQLite database and toggles a hidden prefix on the type column of place_media rows.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class PlaceDatabaseHolder {

    public SQLiteDatabase database;


    public PlaceDatabaseHolder(Context context) {
    }
    public final void updateMediaType(String id, String hidden) {

    // A type without "hidden" gains the prefix, so photo becomes hidden_photo; otherwise every
    // hidden_ is removed, so hidden_photo becomes photo; rows are matched by id.
    if (!hidden.contains("hidden")) {
        ContentValues data = new ContentValues();
        String str = "hidden_".concat(hidden);
        int state = DatabaseConfig.state;
        data.put("type", str);
        database.update("place_media", data, "id = ?", new String[]{id});
    } else {
        ContentValues data2 = new ContentValues();
        String str3 = hidden.replace("hidden_", "");
        int state = DatabaseConfig.state;
        data2.put("type", str3);
        database.update("place_media", data2, "id = ?", new String[]{id});
    }
}}

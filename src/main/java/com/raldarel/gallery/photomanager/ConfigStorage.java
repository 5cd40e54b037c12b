package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The data-collection setting of one Firebase app, kept in its own preferences.
 */
public class ConfigStorage {
    public final SharedPreferences prefs;

    public ConfigStorage(Context context, String key) {
        // Each key gets its own preferences file, so apps' settings stay apart.
        this.prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + key, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        // When nothing is stored, collection counts as enabled.
        return prefs.getBoolean("firebase_data_collection_default_enabled", true);
    }
}

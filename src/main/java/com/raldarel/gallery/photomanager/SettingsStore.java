package com.raldarel.gallery.photomanager;

import java.io.File;

import org.json.JSONObject;

/**
 * Where the crash reporter's settings are cached (file) and how their JSON is read (parse). The
 * JSON's "expires_at" is the expiry time in milliseconds.
 */
public final class SettingsStore {
    public final Object file;

    public SettingsStore(File file) {
        this.file = file;
    }

    /** The settings the JSON holds, or null when it has no expiry time. */
    public AppSettings parse(JSONObject json) {
        if (!json.has("expires_at")) {
            return null;
        }
        // optLong gives 0 when the value can't be read as a number, so such an expiry yields
        // settings that expire at 0.
        return new AppSettings(json.optLong("expires_at"));
    }
}

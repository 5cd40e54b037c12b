package com.raldarel.gallery.photomanager;

import org.json.JSONObject;

/** View of a channel state's sync values as json. */
public final class SyncValues {
    /**
     * Kept as passed in, not copied, so changes to the caller's object show here.
     */
    public final JSONObject json;

    public SyncValues(JSONObject json) {
        this.json = json;
    }
}

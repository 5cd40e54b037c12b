package com.raldarel.gallery.photomanager;

import org.json.JSONObject;

/** The user's tags (null when none) and whether the user is subscribed. */
public final class UserTagsResult {
    public final JSONObject tags;
    public final boolean subscribed;

    public UserTagsResult(JSONObject tags, boolean subscribed) {
        this.tags = tags;
        this.subscribed = subscribed;
    }
}

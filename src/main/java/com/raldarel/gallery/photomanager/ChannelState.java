package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** A push channel's user state: the values last synced (or waiting to be synced) for the player. */
public final class ChannelState {
    /**
     * Static, so one lock serializes merges across all states.
     */
    public static final Object LOCK = new Object();
    public final JSONObject syncValues = new JSONObject();

    public SyncValues getSyncValues() {
        return new SyncValues(syncValues);
    }

    /** Puts the identity keys (identifier, device_type, parent_player_id) into the sync values. */
    public void mergeIdentity(JSONObject identity) throws JSONException {
        synchronized (LOCK) {
            for (Iterator<String> it = identity.keys(); it.hasNext(); ) {
                String key = it.next();
                // Every key of identity is copied and overwrites an existing one; other keys are
                // kept.
                syncValues.put(key, identity.get(key));
            }
        }
    }
}

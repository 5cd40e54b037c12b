package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;

/** Saved state of a component, handed out once per key after a restore. */
public final class SavedStateRegistry {
    /** Key under which the saved-state handles provider is registered. */
    public static final String HANDLES_PROVIDER_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    /**
     * Registered providers by key, in the order they were registered.
     */
    public final Map<String, Object> providers = new LinkedHashMap<>();
    /**
     * Null when nothing was restored, or once every restored key has been consumed.
     */
    public Bundle restoredState;

    public Object getHandlesProvider() {
        return this.providers.get(HANDLES_PROVIDER_KEY);
    }

    /** The state saved under the key, removed so it is handed out only once; null if none. */
    public Bundle consumeRestoredStateForKey(String key) {
        if (this.restoredState == null) {
            return null;
        }
        Bundle result = this.restoredState.getBundle(key);
        this.restoredState.remove(key);
        // Dropping the empty bundle makes later calls return null at once.
        if (this.restoredState.isEmpty()) {
            this.restoredState = null;
        }
        return result;
    }
}

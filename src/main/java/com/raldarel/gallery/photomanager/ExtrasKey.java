package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import java.util.ArrayList;

/** Key of a value in creation extras; also builds saved-state handles from saved bundles. */
public final class ExtrasKey {
    /**
     * A handle holding the restored state (its "keys" and "values" lists) or, without it, the
     * default arguments.
     */
    @androidx.annotation.NonNull
    public static SavedHandle createHandle(Bundle restoredState, Bundle defaultState) {
        SavedHandle handle = new SavedHandle();
        // With no restored state, the handle starts from the default arguments, or empty when
        // those are null too.
        if (restoredState == null) {
            if (defaultState != null) {
                for (String key : defaultState.keySet()) {
                    handle.regular.put(key, defaultState.get(key));
                }
            }
            return handle;
        }
        // When restored state exists, defaultState is ignored.
        ArrayList keys = restoredState.getParcelableArrayList("keys");
        ArrayList values = restoredState.getParcelableArrayList("values");
        // Keys and values pair by index, so both lists must exist and have equal sizes.
        if (keys == null || values == null || keys.size() != values.size()) {
            throw new IllegalStateException("Invalid bundle passed as restored state");
        }
        for (int i = 0; i < keys.size(); i++) {
            handle.regular.put((String) keys.get(i), values.get(i));
        }
        return handle;
    }
}

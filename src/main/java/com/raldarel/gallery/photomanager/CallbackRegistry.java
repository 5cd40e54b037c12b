package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

/** Callbacks waiting for a font load, kept per request key. */
public final class CallbackRegistry extends TransitionListener {
    /** Adds a callback for the key; true when it is the first one, so the load must start. */
    public boolean add(Object key, Object callback) {
        // A key's value must be a list made here; any other value fails this cast.
        ArrayList<Object> list = (ArrayList<Object>) get(key);
        boolean first = list == null;
        if (first) {
            list = new ArrayList<>();
            put(key, list);
        }
        // Later callers for the same key only join the list; they must not start another load.
        list.add(callback);
        return first;
    }
}

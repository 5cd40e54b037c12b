package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The insertion-ordered map the helpers keep views, names, listeners and section headers in
 * (the name was given to it by the renaming; it is a map, not a listener).
 */
public class TransitionListener extends SimpleMap {
    public TransitionListener() {
    }

    public TransitionListener(SimpleMap map) {
        super(map);
    }

    /** The keys in insertion order (a snapshot). */
    public Set<Object> keySet() {
        // A LinkedHashSet keeps insertion order, so iteration matches the map's order.
        return new LinkedHashSet<>(keys);
    }

    /** The values in insertion order (a snapshot). */
    public ArrayList<Object> valueList() {
        // Unlike the keys, the values list may hold duplicates.
        return new ArrayList<>(values);
    }
}

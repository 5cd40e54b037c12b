package com.raldarel.gallery.photomanager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A MapSource over a read-only copy of the entries it is built with. */
public final class MapSourceImpl implements MapSource {
    public final Map map;

    public MapSourceImpl(Map entries) {
        // The map is copied first, so later changes to the passed map are not seen, and insertion
        // order is kept.
        this.map = Collections.unmodifiableMap(new LinkedHashMap(entries));
    }

    @Override
    public Map getMap() {
        return map;
    }
}

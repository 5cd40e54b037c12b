package com.raldarel.gallery.photomanager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the entries of a MapSourceImpl; a fresh builder has none. */
public final class MapSourceBuilder {
    /**
     * Insertion-ordered, so a MapSourceImpl built from it keeps the order in which entries were
     * added.
     */
    public final Map entries = new LinkedHashMap();
}

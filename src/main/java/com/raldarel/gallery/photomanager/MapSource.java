/*
 * Declares access to a Map and provides a shared default built from a new MapSourceBuilder's
 * entries.
 */
package com.raldarel.gallery.photomanager;

import java.util.Map;

public interface MapSource {

    MapSourceImpl DEFAULT = createDefaultInstance();

    public static MapSourceImpl createDefaultInstance() {
        return new MapSourceImpl(new MapSourceBuilder().entries);
    }

    Map getMap();
}

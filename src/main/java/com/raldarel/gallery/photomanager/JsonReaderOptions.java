package com.raldarel.gallery.photomanager;

/**
 * R8-merged class; each caller uses one role. JSON role (of): the field names a JsonReader's
 * selectName matches, by index.
 */
public final class JsonReaderOptions {
    public String[] names;

    private JsonReaderOptions(String[] names) {
        this.names = names;
    }

    public static JsonReaderOptions of(String... names) {
        return new JsonReaderOptions(names.clone());
    }

    /** Marker-file role: the marker's file name and the file store (a GalleryItemBinding) it is kept in. */
    public Object name;
    public Object store;

    public JsonReaderOptions(String name, Object store) {
        this.name = name;
        this.store = store;
    }
}

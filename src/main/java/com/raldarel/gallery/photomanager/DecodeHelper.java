package com.raldarel.gallery.photomanager;

import java.util.List;

/** What one load decodes with: its size, options, priority, signature, disk cache and loaders. */
public final class DecodeHelper {
    public int width;
    public int height;
    public DecodeOptions options;
    /** Which fetched data and decoded resources the disk cache keeps for this load. */
    public com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy;
    public Priority priority;
    public CacheKey signature;
    public DiskCacheProvider diskCacheProvider;
    public LoadContext context;
    /** The data classes this load can decode. */
    public List<Class> decodableClasses = new java.util.ArrayList<>();

    /** Something non-null when data of the class can be decoded for this load, else null. */
    public Object getLoadPath(Class dataClass) {
        // The first match wins; a listed class also accepts its subclasses, so order matters when
        // several match.
        for (Class decodable : this.decodableClasses) {
            if (decodable.isAssignableFrom(dataClass)) {
                return decodable;
            }
        }
        // Null tells the caller that this data class cannot be decoded for this load.
        return null;
    }
}

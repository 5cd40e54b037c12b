package com.raldarel.gallery.photomanager;

import java.util.List;

/**
 * A photo as the similar-photo scan sees it: its colour fingerprint (ImageHash samples), path,
 * "width x height" text and last change time.
 */
public final class ImageRecord {
    /**
     * Colour samples that are compared between photos to find similar ones.
     */
    public List hash;
    public String path;
    public String dimensions;
    public long lastModified;
}

package com.raldarel.gallery.photomanager;

/**
 * A photo as the exact-duplicate scan sees it: its path, the digest of its content (equal for
 * identical files), its "width x height" text and last change time.
 */
public final class PhotoEntry {
    /**
     * Plain mutable fields that callers fill and read directly; nothing here checks or normalizes
     * them.
     */
    public String path;
    public String normalizedPath;
    public String title;
    public long lastModified;
}

/*
 * Serializable record of one media file: path, title, dimensions, timestamps and a selection flag.
 */
package com.raldarel.gallery.photomanager;

import java.io.Serializable;

public final class MediaItem implements Serializable {
    public boolean selected;
    public int width;
    public int height;
    public long lastModified;
    public String path;
    public long dateAdded;
    public String title;
}

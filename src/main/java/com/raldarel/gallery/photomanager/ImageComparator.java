package com.raldarel.gallery.photomanager;

import java.util.Comparator;

/**
 * Orders the photos of one duplicate group (MediaItem): mode 5 newest first, 6 oldest first, 7
 * largest first, 8 smallest first (the file size is kept in dateAdded).
 */
public final class ImageComparator implements Comparator<Object> {

    public final int mode;

    public ImageComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        MediaItem a = (MediaItem) first;
        MediaItem b = (MediaItem) second;
        // Modes other than 5, 6 and 7 sort smallest first. Long.compare avoids the overflow that
        // subtraction could cause.
        switch (this.mode) {
            case 5:
                return Long.compare(b.lastModified, a.lastModified);
            case 6:
                return Long.compare(a.lastModified, b.lastModified);
            case 7:
                return Long.compare(b.dateAdded, a.dateAdded);
            default:
                return Long.compare(a.dateAdded, b.dateAdded);
        }
    }
}

package com.raldarel.gallery.photomanager;

/** The column (span) of a staggered grid that an item was placed in. */
public final class MediaHolder {
    /**
     * Fixed at construction, so an item that moves column needs a new holder.
     */
    public final int index;

    public MediaHolder(int index) {
        this.index = index;
    }
}

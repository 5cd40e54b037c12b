/*
 * Value holder for an image's width, height and file path, with a thumbnail bitmap that stays null
 * until it is assigned.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;

public final class ImageThumbnail {
    public final int width;
    public final int height;
    public final String path;
    public Bitmap thumbnail;

    // The name argument is accepted but not kept.
    public ImageThumbnail(int width, int height, String name, String path) {
        this.width = width;
        this.height = height;
        this.path = path;
    }
}

/*
 * Immutable description of one image: its source uri, width, height, flip flag and rotation.
 */
package com.raldarel.gallery.photomanager;

import android.net.Uri;

public final class ImageSpec {
    public final Uri uri;
    public final int width;
    public final int height;
    public final boolean flipped;
    public final int rotation;

    public ImageSpec(Uri uri, int width, int height, boolean flipped, int rotation) {
        // getClass() on a null uri throws NullPointerException, so a null uri fails here at
        // construction.
        uri.getClass();
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.flipped = flipped;
        this.rotation = rotation;
    }

}

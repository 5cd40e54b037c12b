package com.raldarel.gallery.photomanager;

import android.net.Uri;

/** A request for the image at a uri, at the given size. */
public abstract class BaseRequest {
    public final Uri uri;
    /**
     * The size asked for, which need not match the image's own size.
     */
    public final int width;
    public final int height;

    protected BaseRequest(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}

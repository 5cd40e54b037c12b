package com.raldarel.gallery.photomanager;

import android.net.Uri;

/** The options a PhotoRequest is built from: the image uri and the wanted size. */
public final class RequestOptions {
    public Uri uri;
    /**
     * Fields start as null and 0 until the caller sets them.
     */
    public int width;
    public int height;
}

package com.raldarel.gallery.photomanager;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The generated Glide API's request manager under the name the app uses: its requests are
 * {@link GlideRequest}s.
 */
public class GlideRequestManager extends ImageRequestManager {
    /** Options that make a request decode to a Bitmap. */
    public static final GlideRequestConfig DECODE_TYPE_BITMAP = new GlideRequestConfig();

    static {
        // Set in a static block, before any request can read these shared options.
        DECODE_TYPE_BITMAP.decodeBitmap = true;
    }

    public GlideRequestManager(Glide glide, Context context) {
        super(glide, context);
    }

    @Override
    protected ImageRequestBuilder newRequest() {
        // Every request from this manager is a GlideRequest on the manager's context.
        return new GlideRequest(context);
    }
}

package com.raldarel.gallery.photomanager;

import android.content.Context;

/**
 * The generated Glide API's request under the name the app uses; it loads like
 * {@link ImageRequestBuilder}.
 */
public class GlideRequest extends ImageRequestBuilder {
    /**
     * Takes just a context, as ImageRequestBuilder does.
     */
    public GlideRequest(Context context) {
        super(context);
    }
}

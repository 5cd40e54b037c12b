package com.raldarel.gallery.photomanager;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide's RequestManager under the name the app uses: starts
 * image requests for one context.
 */
public class ImageRequestManager {
    public final Glide glide;
    public final Context context;
    /** The lifecycle this manager is added to. */
    public RequestLifecycle owner;

    public ImageRequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** A new, empty request; subclasses give their own request type. */
    protected ImageRequestBuilder newRequest() {
        return new ImageRequestBuilder(context);
    }

    public ImageRequestBuilder load(Object model) {
        return newRequest().load(model);
    }

    /** Cancels the target's request and frees what it loaded; the target is left with none. */
    public void clear(ImageTarget target) {
        if (target.request != null) {
            target.request.clear();
            target.request = null;
        }
    }
}

package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.raldarel.gallery.photomanager.GlideRequestManager;

/**
 * Stand-in for Glide's RequestManagerRetriever: gives the
 * request manager for a context.
 */
public class RequestManagerRetriever {
    public GlideRequestManager get(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        // A new manager on every call; Glide reuses one per activity, fragment or application.
        return new GlideRequestManager(Glide.get(context), context);
    }
}

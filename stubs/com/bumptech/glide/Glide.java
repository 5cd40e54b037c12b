package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.raldarel.gallery.photomanager.ImageRequestManager;

/**
 * Stand-in for Glide's entry point: hands out the request
 * manager of a context, whose requests decode a file, uri or resource into an ImageView
 * (see {@link com.raldarel.gallery.photomanager.ImageRequestBuilder}).
 */
public final class Glide {
    private static volatile Glide instance;
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever();

    public final Context applicationContext;

    private Glide(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new Glide(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static RequestManagerRetriever getRetriever(Context context) {
        get(context);
        return RETRIEVER;
    }

    public static ImageRequestManager with(Context context) {
        return getRetriever(context).get(context);
    }
}

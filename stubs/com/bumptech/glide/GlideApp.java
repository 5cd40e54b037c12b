package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Stand-in for the generated Glide API class: getRetriever gives the
 * retriever of request managers, like {@link Glide#getRetriever(Context)}.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManagerRetriever getRetriever(Context context) {
        return Glide.getRetriever(context);
    }
}

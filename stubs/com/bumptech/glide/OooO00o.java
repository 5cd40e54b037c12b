package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Stand-in for the generated Glide API class (R8-named, as the app calls it): OooO0O0 gives the
 * retriever of request managers, like {@link Glide#getRetriever(Context)}.
 */
public final class OooO00o {
    private OooO00o() {
    }

    public static RequestManagerRetriever OooO0O0(Context context) {
        return Glide.getRetriever(context);
    }
}

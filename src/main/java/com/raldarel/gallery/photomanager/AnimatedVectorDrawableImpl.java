package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;

/** An animated vector drawable inflated from XML (the platform's), for a context. */
public class AnimatedVectorDrawableImpl extends AnimatedVectorDrawable {
    public final Context context;

    public AnimatedVectorDrawableImpl(Context context) {
        // Only the context is stored, and nothing is inflated here.
        this.context = context;
    }
}

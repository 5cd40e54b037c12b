package com.raldarel.gallery.photomanager;

import android.content.Context;

/** The screen-side host that a BroadcastRegistration registers its receiver through. */
public class BroadcastHost {
    public final Context context;

    public BroadcastHost(Context context) {
        this.context = context;
    }
}

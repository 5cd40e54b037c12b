package com.raldarel.gallery.photomanager;

import android.content.Context;

/** Loads the emoji font named by a font request from its provider. */
public class FontRequestLoader {
    public final Context context;
    public final FontQuery request;

    public FontRequestLoader(Context context, FontQuery request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}

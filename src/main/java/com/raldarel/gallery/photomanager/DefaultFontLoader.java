package com.raldarel.gallery.photomanager;

import android.content.Context;

/** Loads the emoji font from the system's default font provider. */
public class DefaultFontLoader {
    public final Context context;

    public DefaultFontLoader(Context context) {
        // Keeping the application context means the loader never holds an activity alive.
        this.context = context.getApplicationContext();
    }
}

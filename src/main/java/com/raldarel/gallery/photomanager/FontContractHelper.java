package com.raldarel.gallery.photomanager;

import android.content.Context;

/** Fetches fonts from a font provider for a context (none given: the caller's context). */
public class FontContractHelper {
    public final Context context;

    public FontContractHelper(Context context) {
        // Stored as given; the application context is not taken.
        this.context = context;
    }
}

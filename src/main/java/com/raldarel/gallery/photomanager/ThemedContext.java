package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with its own theme over a base context. */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        // Only the theme differs; other calls go to base.
        super(base, themeResId);
    }
}

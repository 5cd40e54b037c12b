package com.raldarel.gallery.photomanager;

import android.view.DisplayCutout;

/** Wraps the platform DisplayCutout of a window's insets. */
public final class DisplayCutoutHolder {
    /**
     * The constructor stores the cutout as given, null included.
     */
    public final DisplayCutout cutout;

    public DisplayCutoutHolder(DisplayCutout cutout) {
        this.cutout = cutout;
    }
}

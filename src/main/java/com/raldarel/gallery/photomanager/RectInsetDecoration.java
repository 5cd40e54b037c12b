/*
 * An EpicenterCallback holding a Rect of insets and an integer spacing, both fixed at
 * construction.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Rect;

public final class RectInsetDecoration extends EpicenterCallback {

    public final int spacing;
    public final Rect insets;

    public RectInsetDecoration(Rect insets, int dpSpacing) {
        spacing = dpSpacing;
        this.insets = insets;
    }
}

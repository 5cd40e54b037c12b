/*
 * Holds a font either as a resource id, with typeface null, or as a Typeface, with id 0.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Typeface;

public final class FontSpec {
    public final int resourceId;
    public final Typeface typeface;

    public FontSpec(int i) {
        this.typeface = null;
        this.resourceId = i;
    }

    public FontSpec(Typeface typeface) {
        this.typeface = typeface;
        this.resourceId = 0;
    }
}

/*
 * Wraps the Typeface.create overload with an explicit weight and italic flag, available from API
 * 28.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Typeface;

public abstract class TypefaceUtils {
    public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}

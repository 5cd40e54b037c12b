package com.raldarel.gallery.photomanager;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable fix-ups and the tint-mode attribute values. */
public final class DrawableHelper {
    /** Readies a drawable for tinting; platform drawables of this API need nothing. */
    public static void prepareDrawable(Drawable drawable) {
    }

    /** The blend mode of a tintMode attribute value (3 src_over, 5 src_in, 9 src_atop, 14 multiply, 15 screen, 16 add). */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // The numbers are the platform's tintMode attribute values. Any value not listed, an
        // unknown one included, returns defaultMode, so the caller chooses the fallback.
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}

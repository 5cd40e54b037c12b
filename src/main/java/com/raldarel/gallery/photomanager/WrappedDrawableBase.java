/*
 * Holds one constant, SRC_IN, which paints the tint only where the drawable has pixels.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PorterDuff;

/** Defaults of tinted drawable wrappers. */
public final class WrappedDrawableBase {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    private WrappedDrawableBase() {
    }
}

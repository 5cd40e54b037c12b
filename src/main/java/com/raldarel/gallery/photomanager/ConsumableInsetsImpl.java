/*
 * Wraps a platform WindowInsets for the given WindowInsetsCompat host, storing it in the inherited
 * platformInsets field.
 */
package com.raldarel.gallery.photomanager;

import android.view.WindowInsets;

/** Insets backed by platform WindowInsets. */
public class ConsumableInsetsImpl extends InsetsImpl {
    public ConsumableInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }
}

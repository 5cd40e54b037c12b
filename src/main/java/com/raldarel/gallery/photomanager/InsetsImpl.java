package com.raldarel.gallery.photomanager;

import android.view.WindowInsets;

/** The per-API part of WindowInsetsCompat: the platform insets and the root view's visible insets. */
public abstract class InsetsImpl {
    public final WindowInsetsCompat host;
    public WindowInsets platformInsets;
    public Insets insetsState;

    public InsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    /**
     * At this level there is no cutout to consume, so host is returned unchanged.
     */
    public WindowInsetsCompat consumeDisplayCutout() {
        return host;
    }

    public DisplayCutoutHolder getDisplayCutoutCompat() {
        // No display cutout at this level, so callers must handle null.
        return null;
    }

    /** Whether the insets were consumed (none left to hand on). */
    public boolean isConsumed() {
        return platformInsets == null || platformInsets.isConsumed();
    }
}

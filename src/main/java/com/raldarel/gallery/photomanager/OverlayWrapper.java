package com.raldarel.gallery.photomanager;

import android.view.ViewGroup;

/** The overlay of a view group, where views are drawn above its children during a transition. */
public final class OverlayWrapper {
    public final Object overlay;

    public OverlayWrapper(ViewGroup viewGroup) {
        // Read once at construction; the field is never reassigned afterwards.
        this.overlay = viewGroup.getOverlay();
    }
}

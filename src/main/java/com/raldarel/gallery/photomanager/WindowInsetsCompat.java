package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets as the app's helpers see them: wraps the platform WindowInsets (none for an
 * empty set) and answers the insets of a type mask (1 status bars, 2 navigation bars, 4 caption,
 * 8 ime, 16 system gestures, 32 mandatory gestures, 64 tappable element, 128 display cutout).
 */
public class WindowInsetsCompat {
    public final WindowInsets platformInsets;
    /** The per-API part; tells whether the insets are consumed. */
    public final InsetsImpl impl;

    public WindowInsetsCompat() {
        this(null);
    }

    public WindowInsetsCompat(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
        // The impl gets this wrapper and the platform insets, which are null for an empty set.
        this.impl = new ConsumableInsetsImpl(this, platformInsets);
    }

    /** Wraps platform insets; the view they were dispatched to is not needed here. */
    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    /** The insets of the given types (the type bits match the platform's WindowInsets.Type). */
    public Insets getInsets(int typeMask) {
        // An empty set answers Insets.NONE for every mask without touching a platform object.
        if (platformInsets == null) {
            return Insets.NONE;
        }
        // A mask of several types gives their union, e.g. 1|2 covers status and navigation bars
        // together.
        android.graphics.Insets insets = platformInsets.getInsets(typeMask);
        return Insets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public WindowInsets toWindowInsets() {
        // This is null for an empty set.
        return platformInsets;
    }

    /** The system window insets on each side (0 for an empty set). */
    public int getLeft() {
        // These read the legacy system window insets, not the typed ones from getInsets.
        return platformInsets == null ? 0 : platformInsets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return platformInsets == null ? 0 : platformInsets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return platformInsets == null ? 0 : platformInsets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return platformInsets == null ? 0 : platformInsets.getSystemWindowInsetBottom();
    }
}

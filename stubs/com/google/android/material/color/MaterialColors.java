package com.google.android.material.color;

import android.graphics.Color;

/**
 * Stand-in for Material's MaterialColors, as far as the app uses it.
 */
public final class MaterialColors {
    private MaterialColors() {
    }

    /** Whether a color is light: its relative luminance is above one half. */
    public static boolean isColorLight(int color) {
        return color != Color.TRANSPARENT && Color.luminance(color) > 0.5f;
    }
}

package com.google.android.material.color.utilities;

/** Stand-in for Material's DynamicScheme: a color scheme made from one source color, light or dark. */
public class DynamicScheme {
    public final int sourceColorArgb;
    public final boolean isDark;

    public DynamicScheme(int sourceColorArgb, boolean isDark) {
        this.sourceColorArgb = sourceColorArgb;
        this.isDark = isDark;
    }
}

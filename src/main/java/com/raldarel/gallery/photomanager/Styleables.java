package com.raldarel.gallery.photomanager;

/** Attribute sets read by the layout helpers (the framework's layout width and height). */
public final class Styleables {
    /**
     * Index 0 is the layout width and index 1 the layout height.
     */
    public static final int[] LAYOUT = {android.R.attr.layout_width, android.R.attr.layout_height};

    private Styleables() {
    }
}

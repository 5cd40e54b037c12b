package com.raldarel.gallery.photomanager.superwidget;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid of the recycle bin and the WhatsApp status lists: three columns. */
public class CustomGridlayoutManager extends GridLayoutManager {

    public static final int COLUMNS = 3;

    public CustomGridlayoutManager() {
        // No context is passed; the lists get vertical rows of three spans.
        super(null, COLUMNS);
    }
}

package com.raldarel.gallery.photomanager;

/** Gives the tab strip the indicator color of a tab position. */
public interface TabColorizer {
    /**
     * Called with each tab's position; the result colors that tab's indicator.
     */
    int getIndicatorColor(int position);
}

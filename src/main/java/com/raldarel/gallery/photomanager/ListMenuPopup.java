package com.raldarel.gallery.photomanager;

/** A menu shown as a list in a popup. */
public interface ListMenuPopup {
    /**
     * True while the popup is shown.
     */
    boolean isShowing();
}

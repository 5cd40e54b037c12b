package com.raldarel.gallery.photomanager;

import android.widget.PopupWindow;

/**
 * Small compatibility helpers for {@link PopupWindow}.
 */
public abstract class PopupWindowUtils {

    /**
     * Sets whether touch modal for a PopupWindow is enabled or not.
     *
     * @param popupWindow The PopupWindow to enable / disable touch modal for.
     * @param touchModal True to enable touch modal, false to disable it.
     */
    public static void setPopupTouchModal(PopupWindow popupWindow, boolean touchModal) {
        // PopupWindow.setTouchModal exists only from API level 29, so this call throws
        // NoSuchMethodError on older platforms.
        popupWindow.setTouchModal(touchModal);
    }

}

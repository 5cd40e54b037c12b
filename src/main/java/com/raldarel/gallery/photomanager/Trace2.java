package com.raldarel.gallery.photomanager;

import android.widget.PopupWindow;

/**
 * Window helpers.
 */
public final class Trace2 {
    private Trace2() {
    }

    /** The window type the popup is shown as (an application panel or an attached dialog). */
    public static void setWindowLayoutType(PopupWindow popupWindow, int type) {
        // Passed through to PopupWindow unchanged. It takes any value
        // WindowManager.LayoutParams.type takes.
        popupWindow.setWindowLayoutType(type);
    }
}

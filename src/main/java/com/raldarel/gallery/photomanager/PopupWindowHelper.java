/*
 * Returns the height a popup can use below or above its anchor, computed by
 * PopupWindow.getMaxAvailableHeight.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {

    public static int getPopupMaxHeight(PopupWindow argument, View anchorView, int yOffset,
            boolean ignoreBottomDecorations) {
        return argument.getMaxAvailableHeight(anchorView, yOffset, ignoreBottomDecorations);
    }
}

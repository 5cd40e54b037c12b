/*
 * Runs one of two actions on a PopupMenuController's dropdown list, chosen by mode, and does
 * nothing when there is no list. Mode 1 hides the list selection and requests a new layout. Any
 * other mode shows the popup again, but only when the list is attached, has more items than child
 * views, and has no more child views than maxVisibleItems.
 */
package com.raldarel.gallery.photomanager;

import android.widget.PopupWindow;

public final class DropdownRunnable implements Runnable {
    public final int mode;
    public final PopupMenuController popup;

    public DropdownRunnable(PopupMenuController popup2, int mode2) {
        this.mode = mode2;
        this.popup = popup2;
    }

    public final void run() {
        switch (this.mode) {
            case 1:
                if (this.popup.dropDownList != null) {
                    this.popup.dropDownList.setListSelectionHidden(true);
                    this.popup.dropDownList.requestLayout();
                    return;
                }
                return;
            default:
                if (this.popup.dropDownList != null && ViewUtils.isViewAttached(this.popup.dropDownList)) {
                    ViewWithIcon viewWithIcon = this.popup.dropDownList;
                    // A count larger than the child count means some items have no view yet.
                    if (viewWithIcon.getCount() > viewWithIcon.getChildCount()) {
                        if (viewWithIcon.getChildCount() <= this.popup.maxVisibleItems) {
                            // The input method mode is set to not needed before show(), so the
                            // popup is shown again with that mode applied.
                            this.popup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                            this.popup.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Paired with the global layout listener the popup registered on its spinner: when the popup
 * closes, that same listener object is removed from the spinner's current observer, so it stops
 * firing for a closed popup.
 */
package com.raldarel.gallery.photomanager;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/** When a spinner's popup is dismissed, stops its layout listener on the spinner. */
public final class DismissListener implements PopupWindow.OnDismissListener {
    public final DropdownSpinnerPopup popup;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DismissListener(DropdownSpinnerPopup popup, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public void onDismiss() {
        ViewTreeObserver observer = popup.spinner.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }
}

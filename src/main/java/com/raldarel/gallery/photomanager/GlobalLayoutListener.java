package com.raldarel.gallery.photomanager;

import android.view.ViewTreeObserver;

/**
 * Keeps a spinner's drop-down popup placed while the spinner's layout changes (kind 1): it is
 * laid out and shown again, or dismissed once the spinner is no longer shown.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DropdownSpinnerPopup popup;
    public final int kind;

    public GlobalLayoutListener(DropdownSpinnerPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        DropdownSpinner spinner = popup.spinner;
        // Dismisses when the spinner is detached or not visible on screen at all; tempRect only
        // receives the visible rectangle.
        if (!spinner.isAttachedToWindow() || !spinner.getGlobalVisibleRect(popup.tempRect)) {
            popup.dismiss();
        } else {
            // The layout is updated before show, so the popup appears at the spinner's new place.
            // The kind is not read.
            popup.updateDropDownLayout();
            popup.show();
        }
    }
}

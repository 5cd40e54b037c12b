/*
 * When run, clears the message view's pending dismiss task and then closes its popup window if the
 * view still has one; the kind is stored but run never reads it.
 */
package com.raldarel.gallery.photomanager;

/**
 * Dismisses an in-app message when its display time is over (kind 0).
 */
public final class DelayedDismissRunnable implements Runnable {
    public final com.onesignal.InAppMessagePopupView messageView;
    public final int kind;

    public DelayedDismissRunnable(com.onesignal.InAppMessagePopupView messageView, int kind) {
        this.messageView = messageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        messageView.scheduleDismissRunnable = null;
        if (messageView.popupWindow != null) {
            messageView.popupWindow.dismiss();
        }
    }
}

package com.raldarel.gallery.photomanager;

/**
 * Dismisses an in-app message when its display time is over (kind 0).
 */
public final class DelayedDismissRunnable implements Runnable {
    public final com.onesignal.OooOOO0 messageView;
    public final int kind;

    public DelayedDismissRunnable(com.onesignal.OooOOO0 messageView, int kind) {
        this.messageView = messageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        messageView.OooOo0 = null;
        if (messageView.OooO00o_2 != null) {
            messageView.OooO00o_2.dismiss();
        }
    }
}

/*
 * Watches touches on the popup's view and arms a delayed dismiss while a press is held inside the
 * popup window. It returns false for every event, so the touch still reaches the view's own
 * handling.
 */
package com.raldarel.gallery.photomanager;

import android.view.MotionEvent;
import android.view.View;

public final class PopupTouchListener implements View.OnTouchListener {
    public final PopupMenuController owner;

    public PopupTouchListener(PopupMenuController popupMenuController) {
        this.owner = popupMenuController;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PopupMenuController popupMenuController = this.owner;
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Only a down event inside the showing popup counts: x must run from 0 to width minus 1,
        // and y from 0 to height minus 1.
        if (action == MotionEvent.ACTION_DOWN && popupMenuController.popupWindow != null && popupMenuController.popupWindow.isShowing() && x >= 0 && x < popupMenuController.popupWindow.getWidth() && y >= 0 && y < popupMenuController.popupWindow.getHeight()) {
            // If the finger lifts before 250 ms, the ACTION_UP branch removes the pending
            // runnable, so only a press held that long runs it.
            popupMenuController.handler.postDelayed(popupMenuController.dismissRunnable, 250L);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            popupMenuController.handler.removeCallbacks(popupMenuController.dismissRunnable);
            return false;
        }
        return false;
    }
}

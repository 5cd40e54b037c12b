/*
 * Frame layout for a panel owned by a BroadcastHost: a press landing beyond its bounds is
 * intercepted and reported to the owner, and key events go to the owner before normal dispatch.
 */
package com.raldarel.gallery.photomanager;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class OutsideTouchFrameLayout extends ContentFrameLayout {
    public final BroadcastHost owner;

    @Override
    public final void setBackgroundResource(int i) {
        // Loads the drawable through PhotoSource.loadDrawable rather than the framework resource
        // path.
        setBackgroundDrawable(PhotoSource.loadDrawable(getContext(), i));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            boolean z = true;
            // Bounds are widened by five pixels each way, so a press at x = -5 counts as inside
            // while x = -6 counts as outside.
            if (x >= -5 && y >= -5 && x <= getWidth() + 5 && y <= getHeight() + 5) {
                z = false;
            }
            if (z) {
                // A touch outside the view closes the panel.
                this.owner.setPanelVisible(this.owner.getPanel(0), true);
                // Returning true steals the gesture, so child views never see this press.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public OutsideTouchFrameLayout(BroadcastHost broadcastHost, ThemedContext context) {
        super(context, null);
        this.owner = broadcastHost;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The owner gets the first chance; super dispatch runs only when the owner declines.
        if (this.owner.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent)) {
            return true;
        }
        return false;
    }
}

/*
 * Acts on a BaseViewHolder's item view touch handling, chosen by type. Type 0 only stops the
 * parent from intercepting touches. Any other type resets the holder's press state. Then, for an
 * enabled, non-long-clickable and pressable view, it also blocks parent interception, feeds the
 * view a synthetic ACTION_CANCEL and sets the holder's cancelled flag.
 */
package com.raldarel.gallery.photomanager;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelRunnable implements Runnable {
    public final BaseViewHolder target;
    public final int type;

    public TouchCancelRunnable(BaseViewHolder viewHolder, int t) {
        this.type = t;
        this.target = viewHolder;
    }

    @Override
    public final void run() {
        switch (type) {


            case 0:

                ViewParent parent = target.itemView.getParent();
                // A view that is not attached has no parent, so the request is skipped.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;


            default:
                target.resetPressState();

                View itemView = target.itemView;

                // A long-clickable, disabled or non-pressable view keeps its touch stream, and
                // cancelled stays unchanged.
                if (itemView.isEnabled() && !itemView.isLongClickable() && target.isPressable()) {


                    ViewParent itemParent = itemView.getParent();
                    if (itemParent != null) {
                        itemParent.requestDisallowInterceptTouchEvent(true);
                    }

                    long time = SystemClock.uptimeMillis();
                    // Down time and event time are both the current uptime, with zero coordinates
                    // and meta state. The event is recycled right after onTouchEvent because
                    // obtain takes it from a shared pool.
                    MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    itemView.onTouchEvent(event);
                    event.recycle();

                    target.cancelled = true;


                }
        }
    }
}

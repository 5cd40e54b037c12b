package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a drag stays near its edge; ActivityTask kind 3 is the step it posts each
 * animation frame.
 */
public final class ListAutoScroller {
    public final View targetView;
    public final ListView listView;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    /** Restart the ramp at the next step. */
    public boolean needsReset;
    /** Cancel the target's touch handling before the first scroll. */
    public boolean needsCancel;

    public ListAutoScroller(ListView listView) {
        // The list is also the target view whose touch handling gets cancelled.
        this.targetView = listView;
        this.listView = listView;
    }

    /** Whether the list can still move the way the ramp scrolls. */
    public boolean shouldAnimate() {
        float velocity = this.ramp.targetVelocity;
        // Only the sign of the velocity matters. Zero stops the animation without asking the list.
        int direction = velocity > 0 ? 1 : velocity < 0 ? -1 : 0;
        return direction != 0 && ListViewScrollHelper.canScroll(this.listView, direction);
    }
}

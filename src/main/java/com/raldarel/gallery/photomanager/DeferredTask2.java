/*
 * Runnable whose mode picks the work: mode 0 fades a GalleryView's animated value out to zero, and
 * any other mode asks a StaggeredGridLayoutManager to check for gaps. The target must be of the
 * type the mode expects, or the cast fails.
 */
package com.raldarel.gallery.photomanager;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class DeferredTask2 implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredTask2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                GalleryView activityMain = (GalleryView) obj;
                int i = activityMain.state;
                ValueAnimator valueAnimator = activityMain.animator;
                // Only states 1 and 2 lead on to the fade, and state 1 cancels the running
                // animation first; any other state returns without change.
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                activityMain.state = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            default:
                ((StaggeredGridLayoutManager) obj).checkForGaps();
                return;
        }
    }
}

/*
 * Starts and cancels a list of ViewAnimation objects as one group, applying a shared start delay,
 * interpolator and listener adapter to each one at start. The started flag makes repeated calls to
 * start2 or cancel do nothing until the other has run.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationRunner {
    public Interpolator interpolator;
    public boolean started;
    /**
     * Created in the constructor with this runner, and attached to each animation only when
     * listener is set.
     */
    public final RunnerListener listenerAdapter;
    /**
     * -1 means no delay has been set; only values of 0 or more are applied.
     */
    public long startDelay = -1;
    public final ArrayList animators;
    public AnimationCallback listener;

    public final void cancel() {
        if (!started) {
            return;
        }
        Iterator it = animators.iterator();
        while (it.hasNext()) {
            ViewAnimation animation = (ViewAnimation) it.next();
            animation.cancel();
        }
        started = false;
    }

    public final void start2() {
        if (started) {
            return;
        }
        Iterator it = animators.iterator();
        while (it.hasNext()) {
            ViewAnimation animation = (ViewAnimation) it.next();
            long j = startDelay;
            if (j >= 0) {
                animation.setStartDelay(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // A view that is no longer available (get returns null) is skipped, both for the
                // interpolator and for starting.
                View view2 = animation.viewRef.get();
                if (view2 != null) {
                    view2.animate().setInterpolator(interpolator);
                }
            }
            if (listener != null) {
                animation.setListener(listenerAdapter);
            }
            View view3 = animation.viewRef.get();
            if (view3 != null) {
                view3.animate().start();
            }
        }
        started = true;
    }

    public ViewAnimationRunner() {
        RunnerListener runnerListener = new RunnerListener(this);
        listenerAdapter = runnerListener;
        animators = new ArrayList();
    }
}

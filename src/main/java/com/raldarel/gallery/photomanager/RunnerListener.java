package com.raldarel.gallery.photomanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens to every animation of a {@link ViewAnimationRunner}: tells the runner's listener when
 * the first starts and when the last has ended, then lets the runner start again.
 */
public final class RunnerListener extends AnimatorListenerAdapter {
    public final ViewAnimationRunner runner;
    private boolean startReported;
    private int ended;

    public RunnerListener(ViewAnimationRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Every animator reports its own start, but only the first reaches the listener.
        if (startReported) {
            return;
        }
        startReported = true;
        if (runner.listener != null) {
            // null because the start stands for the whole set, not for one animator.
            runner.listener.onAnimationStart(null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Ends are counted across all animators; the listener hears once, after the last one.
        if (++ended == runner.animators.size()) {
            if (runner.listener != null) {
                runner.listener.onAnimationEnd();
            }
            // The counts are reset so the same listener serves the next run.
            ended = 0;
            startReported = false;
            runner.started = false;
        }
    }
}

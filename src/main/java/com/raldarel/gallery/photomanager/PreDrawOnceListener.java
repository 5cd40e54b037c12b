/*
 * Runs a Runnable once, just before the view's next draw, then unregisters itself. runOnPreDraw
 * registers a single listener both for pre-draw and for attach-state events; onPreDraw removes
 * both registrations and then runs the task, while a detach before any draw removes both without
 * running it. The cached ViewTreeObserver is refreshed on attach because a view's observer can
 * change when it joins a window.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;
    public ViewTreeObserver viewTreeObserver;
    public final Runnable runnable;

    public PreDrawOnceListener(View view, Runnable runnable) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.runnable = runnable;
    }

    public static void runOnPreDraw(View view, Runnable runnable) {
        if (view == null) throw new NullPointerException("view == null");
        if (runnable == null) throw new NullPointerException("runnable == null");

        PreDrawOnceListener listener = new PreDrawOnceListener(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    @Override
    public final boolean onPreDraw() {
        boolean result = true;
        View view = this.view;
        Runnable runnable = this.runnable;

        ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, so the view's current observer is used instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Dropping the attach listener too means a later detach will not try to remove a pre-draw
        // listener again.
        view.removeOnAttachStateChangeListener(this);
        runnable.run();
        // Returning true lets the current draw go ahead.
        return result;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.viewTreeObserver = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        View view2 = this.view;
        ViewTreeObserver viewTreeObserver = this.viewTreeObserver;

        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view2.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        view2.removeOnAttachStateChangeListener(this);
    }
}

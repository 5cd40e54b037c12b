package com.raldarel.gallery.photomanager;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

/** A property animation of one view (held weakly), run through the view's animator. */
public final class ViewAnimation {
    public final WeakReference<View> viewRef;

    public ViewAnimation(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setStartDelay(long delay) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    public void setListener(Animator.AnimatorListener listener) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setListener(listener);
        }
    }
}

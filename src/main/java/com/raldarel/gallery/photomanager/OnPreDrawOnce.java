package com.raldarel.gallery.photomanager;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Posts two tasks to the main thread the first time the given view is about to be drawn.
 */
public final class OnPreDrawOnce implements ViewTreeObserver.OnPreDrawListener {
    public final Handler mainHandler;
    public final AtomicReference<View> viewRef;
    public final Runnable firstRunnable;
    public final Runnable secondRunnable;

    /**
     * @param first  posted to the end of the main queue
     * @param second posted to the front of the main queue
     */
    public OnPreDrawOnce(View view, Runnable first, Runnable second) {
        mainHandler = new Handler(Looper.getMainLooper());
        viewRef = new AtomicReference<>(view);
        firstRunnable = first;
        secondRunnable = second;
    }

    @Override
    public final boolean onPreDraw() {
        // Ensure that our pre-draw happens once, only.
        View view = this.viewRef.getAndSet(null);
        if(null == view) {
            // Do not cancel the draw pass.
            return true;
        } else {
            // The listener is removed so it does not stay attached to the tree.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            mainHandler.post(this.firstRunnable);
            // Because it is posted to the front, the second task runs before the first, even
            // though the first is posted earlier.
            mainHandler.postAtFrontOfQueue(this.secondRunnable);
            return true;
        }
    }

}

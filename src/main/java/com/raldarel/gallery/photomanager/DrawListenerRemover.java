/*
 * Detaches a draw listener from a view on the next global layout pass.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver.OnDrawListener drawListener;
    public final View view;

    public DrawListenerRemover(ViewTreeObserver.OnDrawListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver.OnDrawListener drawListener = this.drawListener;
        View view = this.view;
        // The observer is looked up from the view when the callback runs, not captured at
        // construction.
        view.getViewTreeObserver().removeOnDrawListener(drawListener);
    }
}

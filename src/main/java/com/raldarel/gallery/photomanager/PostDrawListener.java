/*
 * Draw-pass listener that, on each frame drawn, posts a DrawListenerRemovalTask built from itself
 * to the main handler, so that task runs after the draw pass instead of inside it.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PostDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final PostDrawHost visibilityState;

    @Override
    public final void onDraw() {
        DrawListenerRemovalTask drawListenerRemovalTask = new DrawListenerRemovalTask(this, this);
        ValidationUtils.getMainHandler().post(drawListenerRemovalTask);
    }

    public PostDrawListener(PostDrawHost postDrawHost, View view) {
        this.visibilityState = postDrawHost;
        this.view = view;
    }
}

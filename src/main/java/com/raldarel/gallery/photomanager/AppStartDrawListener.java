/*
 * Counts frames drawn during app start: each onDraw callback from the view tree adds one to the
 * drawn-frame counter of the given AppStartTrace.
 */
package com.raldarel.gallery.photomanager;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace trace;

    public AppStartDrawListener(AppStartTrace appStartTrace) {
        this.trace = appStartTrace;
    }

    @Override
    public final void onDraw() {
        this.trace.drawnFrameCount++;
    }
}

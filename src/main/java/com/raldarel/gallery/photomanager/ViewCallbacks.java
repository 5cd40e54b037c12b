package com.raldarel.gallery.photomanager;

import android.view.View;

/** Work deferred until a view is laid out. */
public final class ViewCallbacks {
    private ViewCallbacks() {
    }

    /** The view is ready: it gets the accessibility focus it was waiting for. */
    public static void onViewReady(View view) {
        view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}

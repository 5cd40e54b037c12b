package com.raldarel.gallery.photomanager;

import android.view.View;

/** Posting to a view's next animation frame. */
public final class ViewPostHelper {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}

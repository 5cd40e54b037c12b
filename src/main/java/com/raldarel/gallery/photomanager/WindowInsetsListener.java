package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * Receives the window insets dispatched to a view.
 */
public interface WindowInsetsListener {

    /**
     * @return the insets to pass on after this view has applied them
     */
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}

/*
 * Callback that applies a float-driven transformation to a page view.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

public interface PageTransformer {
    void transformPage(View view, float f);
}

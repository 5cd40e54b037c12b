/*
 * Single-method callback that hands an Android Context to its implementer.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

public interface ContextCallback {
    void onContextReady(Context context);
}

/*
 * Wraps Handler.createAsync, whose messages on the looper are not held back by synchronization
 * barriers.
 */
package com.raldarel.gallery.photomanager;

import android.os.Handler;
import android.os.Looper;

public abstract class AsyncHandlers {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}

package com.raldarel.gallery.photomanager;

import android.os.Handler;
import android.os.Looper;

/** Helpers shared by the connectivity callbacks. */
public final class Objects2 {
    private static Handler mainExecutor;

    private Objects2() {
    }

    /** A handler that runs what is posted to it on the main thread. */
    public static synchronized Handler getMainExecutor() {
        // Created on the first call. The method is synchronized so that concurrent first calls
        // share one handler.
        if (mainExecutor == null) {
            mainExecutor = new Handler(Looper.getMainLooper());
        }
        return mainExecutor;
    }
}

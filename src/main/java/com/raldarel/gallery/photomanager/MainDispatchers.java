/*
 * Holds one shared main-thread dispatcher, created when the class loads, that posts to the main
 * looper in its non-immediate form.
 */
package com.raldarel.gallery.photomanager;

import android.os.Handler;
import android.os.Looper;

/** The main-thread dispatcher. */
public final class MainDispatchers {
    private MainDispatchers() {
    }

    public static final MainDispatcherBase main = new MainDispatcherImpl(new Handler(Looper.getMainLooper()), false);
}

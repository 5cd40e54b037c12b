/*
 * Each beginSection call must be paired with an endSection on the same thread, as android.os.Trace
 * requires.
 */
package com.raldarel.gallery.photomanager;

import android.os.Trace;

/**
 * Thin wrapper around {@link Trace} sections.
 */
public abstract class TraceHelper {
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}

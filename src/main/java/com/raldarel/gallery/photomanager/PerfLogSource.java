/*
 * Supplies the fixed name and key strings that identify the Firebase Performance log source. The
 * shared source map is wrapped as unmodifiable, so callers cannot change it.
 */
package com.raldarel.gallery.photomanager;

import java.util.Collections;
import java.util.Map;

/**
 * Log source name config for Firebase Performance.
 */
public final class PerfLogSource extends LogSourceBase {
    public static final Map sourceMap = Collections.unmodifiableMap(new SourceMap());
    public static PerfLogSource instance;

    @Override
    public final String getLogSourceName() {
        return "com.google.firebase.perf.LogSourceName";
    }

    @Override
    public final String getLogSourceKey() {
        return "fpr_log_source";
    }
}

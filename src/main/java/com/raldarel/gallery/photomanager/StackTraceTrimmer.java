package com.raldarel.gallery.photomanager;

/**
 * Shortens a stack trace before it is reported.
 */
public interface StackTraceTrimmer {
    /**
     * Returns the trace to report, a shortened form of the given one.
     */
    StackTraceElement[] compressStackTrace(StackTraceElement[] elements);
}

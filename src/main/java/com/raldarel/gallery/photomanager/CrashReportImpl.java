package com.raldarel.gallery.photomanager;

/** What a crash-report event records of the execution: threads, exception, exit info, signal, binaries. */
public final class CrashReportImpl {
    public final Object threads;
    public final Object exception;
    public final Object appExitInfo;
    public final Object signal;
    public final Object binaries;

    /**
     * Every part is untyped and stored as passed; readers must cast each to the type it was given
     * as.
     */
    public CrashReportImpl(Object threads, Object exception, Object appExitInfo, Object signal, Object binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}

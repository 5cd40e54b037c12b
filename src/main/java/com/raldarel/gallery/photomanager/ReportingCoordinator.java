package com.raldarel.gallery.photomanager;

/**
 * Turns sessions into crash reports; keeps them in its report store.
 */
public final class ReportingCoordinator {
    public final ReportStore reportPersistence;

    public ReportingCoordinator(ReportStore reportPersistence) {
        this.reportPersistence = reportPersistence;
    }

    /** Sends the stored reports on the executor; there is no crash server here, so they stay stored. */
    public com.google.android.gms.tasks.Task sendReports(String appQualitySessionId, java.util.concurrent.Executor executor) {
        // Completes with null once the executor runs it; the stored reports are neither read nor
        // removed.
        return com.google.android.gms.tasks.Tasks.call(executor, () -> null);
    }
}

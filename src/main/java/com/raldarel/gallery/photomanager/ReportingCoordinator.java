package com.raldarel.gallery.photomanager;

/**
 * Turns sessions into crash reports; keeps them in its report store.
 */
public final class ReportingCoordinator {
    public final ReportStore reportPersistence;

    public ReportingCoordinator(ReportStore reportPersistence) {
        this.reportPersistence = reportPersistence;
    }
}

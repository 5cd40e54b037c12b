/*
 * Reports that a scheduled job has finished to its JobService, passing on the reschedule flag held
 * by SyncScheduler and then clearing it.
 */
package com.raldarel.gallery.photomanager;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.lang.ref.WeakReference;

public final class LollipopJobFinisher extends OneSignalInitTask {

    public final JobParameters params;
    /**
     * Weak, so this task does not keep the service alive; once the service is collected, the
     * finish call is skipped.
     */
    public final WeakReference serviceRef;

    public LollipopJobFinisher(JobService jobService, JobParameters jobParameters) {
        super(1);
        this.serviceRef = new WeakReference<>(jobService);
        this.params = jobParameters;
    }

    @Override
    public final void runTask() {
        com.onesignal.OneSignalSdk.Log(LogLevel.DEBUG, "LollipopSyncRunnable:JobFinished needsJobReschedule: " + SyncScheduler.getInstance().needsJobReschedule, null);
        boolean needsResched = SyncScheduler.getInstance().needsJobReschedule;
        // Cleared before reporting, so the next run starts with no pending reschedule request.
        SyncScheduler.getInstance().needsJobReschedule = false;
        if (this.serviceRef.get() != null) {
            ((JobService) this.serviceRef.get()).jobFinished(this.params, needsResched);
        }
    }
}

/*
 * Cancels every stored work item that shares one name. runInternal looks up the matching work spec
 * ids in the work database and cancels each one inside a single transaction, so either all the
 * cancellations commit or none do. Schedulers are re-run afterwards only when the reschedule flag
 * is set, and the constructor shown always clears that flag.
 */
package com.raldarel.gallery.photomanager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class CancelWorkByNameRunnable extends CancelWorkTask {

    public final WorkRuntime workManager;
    public final String workName;
    public final boolean reschedule;

    public CancelWorkByNameRunnable(@NonNull WorkRuntime workManager, @NonNull String workName) {
        this.workManager = workManager;
        this.workName = workName;
        this.reschedule = false;
    }

    @WorkerThread
    @Override
    public final void runInternal() {
        WorkRuntime workManager = this.workManager;
        final WorkDatabase workDatabase = workManager.workDatabase;
        workDatabase.beginTransaction();
        try {
            List<String> workSpecIds = workDatabase.workSpecDao().getWorkSpecIdsForName(this.workName);
            for (String workSpecId : workSpecIds) {
                CancelWorkTask.cancelWork(workManager, workSpecId);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Rescheduling comes after endTransaction, so the schedulers read the state the
        // transaction committed.
        if (this.reschedule) {
            SchedulerRunner.schedule(workManager.configuration, workManager.workDatabase,
                    workManager.schedulers);
        }
    }
}

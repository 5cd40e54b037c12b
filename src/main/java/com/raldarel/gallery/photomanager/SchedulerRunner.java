/*
 * Passes the work database to every scheduler in the list, in list order.
 */
package com.raldarel.gallery.photomanager;

import androidx.work.impl.WorkDatabase;
import java.util.List;

/** Hands the enqueued work of the database to each scheduler. */
public final class SchedulerRunner {
    /**
     * The class only offers a static method, so it is never instantiated.
     */
    private SchedulerRunner() {
    }

    public static void schedule(Object configuration, WorkDatabase workDatabase, List<WorkRuntime.Scheduler> schedulers) {
        // A null list means there is nothing to schedule.
        if (schedulers == null) {
            return;
        }
        for (WorkRuntime.Scheduler scheduler : schedulers) {
            scheduler.schedule(workDatabase);
        }
    }
}

package com.raldarel.gallery.photomanager;

import androidx.work.impl.WorkDatabase;
import java.util.List;
import java.util.concurrent.Executor;

/** The work manager's parts that its tasks use: database, configuration, schedulers, trackers. */
public class WorkRuntime {
    /** Schedules work specs and cancels them by id. */
    public interface Scheduler {
        /**
         * The scheduler gets the whole database, not single specs.
         */
        void schedule(WorkDatabase workDatabase);

        /**
         * Cancelling goes by the spec id string alone, with no generation.
         */
        void cancel(String workSpecId);
    }

    public WorkDatabase workDatabase;
    public Object configuration;
    public List<Scheduler> schedulers;
    public ControlItemBinding trackers;
    public Executor taskExecutor;
    /** Starts work and keeps the running work specs by id. */
    public WorkProcessor index;
}

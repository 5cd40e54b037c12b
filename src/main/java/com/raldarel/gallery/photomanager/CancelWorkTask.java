package com.raldarel.gallery.photomanager;

/** A task that cancels work; run does the work of runInternal. */
public abstract class CancelWorkTask implements Runnable {
    public abstract void runInternal();

    @Override
    public void run() {
        // Subclasses put their work in runInternal.
        runInternal();
    }

    /** Tells every scheduler of the work manager to cancel the work spec. */
    public static void cancelWork(WorkRuntime workManager, String workSpecId) {
        // Every scheduler gets the same id, including ones that never held it.
        for (WorkRuntime.Scheduler scheduler : workManager.schedulers) {
            scheduler.cancel(workSpecId);
        }
    }
}

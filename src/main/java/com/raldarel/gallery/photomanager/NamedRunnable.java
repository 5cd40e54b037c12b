package com.raldarel.gallery.photomanager;

/** Runs a task with the thread named after it, restoring the thread's name afterwards. */
public final class NamedRunnable implements Runnable {
    public final String name;
    public final Runnable task;

    public NamedRunnable(String name, Runnable task) {
        this.name = name;
        this.task = task;
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(this.name);
        try {
            this.task.run();
        } finally {
            // Restored in finally, so a pooled thread doesn't keep the task's name even when the
            // task throws.
            thread.setName(oldName);
        }
    }
}

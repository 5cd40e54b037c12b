/*
 * Hands the command to the executor's delegate, wrapped in a LoggingRunnable together with the
 * callback. The kind sets the wrapper's mode: kind 0 gives 0, kind 1 gives 2, and any other kind
 * gives 1.
 */
package com.raldarel.gallery.photomanager;

public final class ExecutorTask implements Runnable {
    public final MessagingLogger callback;
    public final Runnable command;
    public final TaskExecutor executor;
    public final int kind;

    public ExecutorTask(TaskExecutor executor2, Runnable command2, MessagingLogger callback2, int type) {
        this.kind = type;
        this.executor = executor2;
        this.command = command2;
        this.callback = callback2;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.executor.delegate.execute(new LoggingRunnable(this.command, this.callback, 0));
                return;
            case 1:
                this.executor.delegate.execute(new LoggingRunnable(this.command, this.callback, 2));
                return;
            default:
                this.executor.delegate.execute(new LoggingRunnable(this.command, this.callback, 1));
                return;
        }
    }
}

package com.raldarel.gallery.photomanager;

import java.util.concurrent.Executor;

/** An executor picked by kind; kind 12 runs each task at once on the calling thread. */
public final class h2 implements Executor {
    public final int kind;

    public h2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Every kind runs the task synchronously. It finishes before execute returns, and its
        // exceptions reach the caller.
        command.run();
    }
}

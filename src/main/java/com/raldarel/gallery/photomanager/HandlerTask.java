package com.raldarel.gallery.photomanager;

/** A step of a TimeLimitHandler, run on its executor. Kind 3 stops the work. */
public final class HandlerTask implements Runnable {
    public final TimeLimitHandler handler;
    public final int kind;

    public HandlerTask(TimeLimitHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every other kind does nothing when run.
        if (this.kind == 3) {
            this.handler.stopWork();
        }
    }
}

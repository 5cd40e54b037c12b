/*
 * Fires when a timer for one WorkGenerationId runs out: under the owner's lock it removes that key
 * from timerMap and, only if an entry was still there, removes the key's listener and queues
 * HandlerTask(handler, 3) on that listener's executor.
 */
package com.raldarel.gallery.photomanager;

import java.util.Objects;

public final class TimerCompleteRunnable implements Runnable {
    public final WorkGenerationId timerKey;
    public final TimerRegistry owner;

    public TimerCompleteRunnable(TimerRegistry taskExecutor, WorkGenerationId workSpecId) {
        this.owner = taskExecutor;
        this.timerKey = workSpecId;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            TimerCompleteRunnable listener = this.owner.timerMap.remove(this.timerKey);
            // A key no longer in timerMap leaves listenerMap untouched.
            if (listener != null) {
                Anchor timeoutListener = owner.listenerMap.remove(this.timerKey);
                if (timeoutListener != null) {
                    // The listener must be a TimeLimitHandler; any other Anchor throws
                    // ClassCastException here.
                    TimeLimitHandler handler = (TimeLimitHandler) timeoutListener;
                    WorkGenerationId mWorkSpecId = this.timerKey;
                    WorkLogger logger = WorkLogger.get();
                    logger.getClass();
                    handler.executor.execute(new HandlerTask(handler, 3));
                }
            } else {
                WorkLogger logger2 = WorkLogger.get();
                logger2.getClass();
            }
        }
    }
}

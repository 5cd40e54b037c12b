package com.raldarel.gallery.photomanager;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A dispatcher that runs its blocks on another dispatcher, at most {@link #parallelism} at a time;
 * each worker is a DelayedFocusRunnable that drains the queue (its default kind).
 */
public final class SerialExecutor extends CoroutineDispatcher {
    /**
     * Changes runningWorkers atomically; the name string must match the volatile int field.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SerialExecutor.class, "runningWorkers");
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    public volatile int runningWorkers;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public SerialExecutor(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        // The block is queued first, so a running worker can take it even if no new worker starts.
        this.queue.add(block);
        while (true) {
            int running = this.runningWorkers;
            // Enough workers are running; one of them will take the block from the queue.
            if (running >= this.parallelism) {
                return;
            }
            // Another thread changed the count in between, so read it again and retry.
            if (STATE_UPDATER.compareAndSet(this, running, running + 1)) {
                break;
            }
        }
        // Others may have drained the queue by now, and pollTask then gives the new slot back.
        Runnable first = pollTask();
        if (first == null) {
            return;
        }
        this.dispatcher.dispatch(this, new DelayedFocusRunnable(first, this, 1));
    }

    /** The next queued block; null (and one worker fewer) when the queue is empty. */
    public Runnable pollTask() {
        while (true) {
            Runnable task = this.queue.poll();
            if (task != null) {
                return task;
            }
            // The queue looked empty, so this worker gives its slot back.
            STATE_UPDATER.decrementAndGet(this);
            // A block may have been queued between the poll and the decrement. Without this check
            // it could wait with no worker.
            if (this.queue.isEmpty()) {
                return null;
            }
            int running = this.runningWorkers;
            // Takes a slot back to drain the queue, unless the limit is reached or another thread
            // changed the count.
            if (running >= this.parallelism || !STATE_UPDATER.compareAndSet(this, running, running + 1)) {
                return null;
            }
        }
    }
}

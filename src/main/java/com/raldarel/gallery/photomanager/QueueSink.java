/*
 * Passes each received LocationPoint into the blocking queue given at construction and reports
 * SYNC_SERVICE as its type.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public final class QueueSink implements MessageSink {

    public final BlockingQueue queue;

    public QueueSink(ArrayBlockingQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onMessage(LocationPoint point) {
        // a null point is replaced by a plain placeholder object
        Object item = point;
        if (item == null) {
            item = new Object();
        }
        // offer never blocks: when the bounded queue is full, false is returned and ignored, so
        // the item is dropped.
        queue.offer(item);
    }

    @Override
    public final LaunchStage getType() {
        return LaunchStage.SYNC_SERVICE;
    }
}

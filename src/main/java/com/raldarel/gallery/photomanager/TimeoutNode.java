package com.raldarel.gallery.photomanager;

import java.util.concurrent.TimeUnit;

/**
 * A timeout that the watchdog thread fires: pending nodes wait in a list after head, soonest
 * first. All list access holds the TimeoutNode class lock.
 */
public class TimeoutNode extends Timeout {
    /** How long the watchdog waits on an empty list before it stops. */
    private static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    private static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    /** The list's sentinel, or null while no watchdog runs. */
    public static TimeoutNode head;

    public TimeoutNode next;
    /** System.nanoTime() at which this timeout fires. */
    public long timeoutAt;

    /** Called on the watchdog thread when the timeout has fired. */
    public void timedOut() {
    }

    /**
     * Removes and returns the node that timed out; null when it woke up without one, head when the
     * list stayed empty for the idle time.
     */
    public static TimeoutNode awaitTimeout() throws InterruptedException {
        // Callers must hold the TimeoutNode class lock while a watchdog runs; otherwise wait
        // throws and head may be null.
        TimeoutNode node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            TimeoutNode.class.wait(IDLE_TIMEOUT_MILLIS);
            // Returns head only if the list is still empty after the full idle time, telling the
            // watchdog to stop; waking sooner gives null.
            return head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS ? head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            long waitMillis = waitNanos / 1000000L;
            // wait takes millis plus the leftover nanos; e.g. 2,500,000 ns waits 2 ms and 500,000
            // ns.
            TimeoutNode.class.wait(waitMillis, (int) (waitNanos - waitMillis * 1000000L));
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}

/*
 * Daemon thread that waits for the next expired TimeoutNode and fires its timeout, over and over,
 * exiting once the queue holds nothing but its head.
 */
package com.raldarel.gallery.photomanager;

public final class OkioWatchdog extends Thread {

    public OkioWatchdog() {
        super("Okio Watchdog");
        // As a daemon, this thread never keeps the process alive on its own.
        setDaemon(true);
    }

    @Override
    public final void run() {
        while (true) {
            try {
                TimeoutNode timeout;
                // The wait and the head check happen under the TimeoutNode class lock, while
                // timedOut runs after the lock is released.
                synchronized (TimeoutNode.class) {
                    timeout = TimeoutNode.awaitTimeout();
                    // Only the head is left: the queue is empty, so the watchdog stops.
                    if (timeout == TimeoutNode.head) {
                        TimeoutNode.head = null;
                        return;
                    }
                }
                // awaitTimeout may return null, in which case nothing is fired and the loop waits
                // again; interrupts are swallowed and the loop simply continues.
                if (timeout != null) {
                    timeout.timedOut();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}

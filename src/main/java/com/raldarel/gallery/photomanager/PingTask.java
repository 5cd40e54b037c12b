package com.raldarel.gallery.photomanager;

import java.io.IOException;

/** Sends a keep-alive ping on the connection; a failed write fails the connection. */
public final class PingTask implements Runnable {
    public final MultiplexedConnection connection;
    public final long intervalNanos;

    public PingTask(MultiplexedConnection connection, long intervalNanos) {
        this.connection = connection;
        this.intervalNanos = intervalNanos;
    }

    @Override
    public void run() {
        try {
            this.connection.getWriter().ping(1, 0, false);
        } catch (IOException e) {
            // A failed ping write fails the whole connection, not just this ping.
            this.connection.failConnection(e);
        }
    }
}

package com.raldarel.gallery.photomanager;

import java.io.IOException;

/** Writes a window update for the stream (0: the connection); a failed write fails the connection. */
public final class WindowUpdateTask implements Runnable {
    public final MultiplexedConnection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(MultiplexedConnection connection, int streamId, long increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public void run() {
        // run() cannot throw IOException, so a failed write is handed to failConnection rather
        // than lost.
        try {
            this.connection.getWriter().windowUpdate(this.streamId, this.increment);
        } catch (IOException e) {
            this.connection.failConnection(e);
        }
    }
}

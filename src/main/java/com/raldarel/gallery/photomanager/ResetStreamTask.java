/*
 * A runnable that writes a reset for one stream of a multiplexed connection through the
 * connection's writer. If that write throws an IOException, the whole connection is failed with
 * it.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

/** Writes a stream reset (kind 1); a failed write fails the connection. */
public final class ResetStreamTask implements Runnable {
    public final MultiplexedConnection connection;
    public final int streamId;
    public final ErrorCode errorCode;
    public final int kind;

    public ResetStreamTask(MultiplexedConnection connection, int streamId, ErrorCode errorCode, int kind) {
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // The writer is fetched from the connection on each run rather than being held by the
            // task.
            this.connection.getWriter().resetStream(this.streamId, this.errorCode);
        } catch (IOException e) {
            // run cannot throw checked exceptions, so the error is handed to the connection
            // instead of being rethrown.
            this.connection.failConnection(e);
        }
    }
}

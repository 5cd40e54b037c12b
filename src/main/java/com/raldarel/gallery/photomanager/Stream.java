package com.raldarel.gallery.photomanager;

import java.io.IOException;

/** One HTTP/2 stream of a multiplexed connection. */
public class Stream {
    public final int id;
    public final MultiplexedConnection connection;
    /** Why the stream was closed, or null while it is open. */
    public ErrorCode errorCode;
    public IOException errorException;

    public Stream(int id, MultiplexedConnection connection) {
        this.id = id;
        this.connection = connection;
    }

    /** Closes the stream with the code and tells the peer with a reset, unless it is closed already. */
    public void close(ErrorCode rstStatusCode, IOException errorException) {
        synchronized (this) {
            // Only the first close takes effect; a later call returns without sending a second
            // reset.
            if (this.errorCode != null) {
                return;
            }
            this.errorCode = rstStatusCode;
            this.errorException = errorException;
            // Wakes any threads waiting on this stream so they see the error code.
            notifyAll();
        }
        // Runs after the stream's lock is released, which is held only while the state changes.
        this.connection.removeStream(this.id);
        this.connection.writeRstStream(this.id, rstStatusCode);
    }
}

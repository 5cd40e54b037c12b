/*
 * Wraps one of three stream operations on a MultiplexedConnection as a deferred task, with the
 * operation chosen by type. Type 0 takes an ErrorCode and drops the stream id from the
 * connection's pending push requests. Type 1 writes a stream reset with the given ErrorCode and
 * fails the whole connection if writing throws IOException. Any other type treats the value as
 * request headers, resets the stream with CANCEL and then drops the id. get runs execute and
 * returns UnitResult.INSTANCE for every type.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.util.List;

public final class StreamTask extends BaseLambda implements ValueProvider {
    public final int type;
    public final MultiplexedConnection connection;
    public final int streamId;
    /**
     * Holds an ErrorCode for types 0 and 1 and a List of request headers otherwise. A value of the
     * wrong kind fails with ClassCastException when the task runs.
     */
    public final Object value;

    public StreamTask(MultiplexedConnection connection, int streamId, Object value, int type) {
        super(0);
        this.type = type;
        this.connection = connection;
        this.streamId = streamId;
        this.value = value;
    }

    private void cancelStream() {
        PushListener observer = this.connection.streamHandler;
        List requestHeaders = (List) this.value;
        // getClass throws NullPointerException when the connection has no stream handler, so
        // nothing is written in that case.
        observer.getClass();
        NullChecks.checkNotNull(requestHeaders, "requestHeaders");
        MultiplexedConnection connection = this.connection;
        int id = this.streamId;

        try {
            // the writer does not declare IOException; this keeps the catch below legal
            if (false) {
                throw (IOException) null;
            }
            // The reset is written before the id is removed. If the write throws IOException, the
            // removal is skipped and the error is dropped.
            connection.getWriter().resetStream(
                    id, ErrorCode.CANCEL
            );
            // currentPushRequests is guarded by the session's own monitor.
            synchronized (connection) {
                connection.currentPushRequests.remove(id);
            }
        } catch (IOException e) {
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                this.execute();
                return UnitResult.INSTANCE;
            case 1:
                this.execute();
                return UnitResult.INSTANCE;
            default:
                this.execute();
                return UnitResult.INSTANCE;
        }
    }

    public final void execute() {

        switch (this.type) {
            case 0: {
                PushListener observer = this.connection.streamHandler;
                ErrorCode errorCode = (ErrorCode) this.value;
                // As in cancelStream, this fails fast with NullPointerException when the stream
                // handler is null.
                observer.getClass();
                NullChecks.checkNotNull(errorCode, "errorCode");
                MultiplexedConnection conn = this.connection;
                int id = this.streamId;

                synchronized (conn) {
                    conn.currentPushRequests.remove(id);
                }
                break;
            }
            case 1:
                try {
                    // the writer does not declare IOException; this keeps the catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    MultiplexedConnection conn = this.connection;
                    int id = this.streamId;
                    ErrorCode errorCode = (ErrorCode) this.value;
                    conn.getClass();
                    NullChecks.checkNotNull(errorCode, "statusCode");
                    conn.getWriter().resetStream(id, errorCode);
                } catch (IOException e) {
                    // Unlike cancelStream, a failed reset here is passed to failConnection rather
                    // than ignored.
                    this.connection.failConnection(e);
                }
                break;
            default:
                cancelStream();
                break;
        }
    }
}

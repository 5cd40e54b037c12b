/*
 * Deferred action that refuses a pushed stream on a multiplexed connection. It resets the stream
 * with CANCEL, drops the stream id from the connection's pending push requests, and returns the
 * shared unit result.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.util.List;

public final class StreamResetTask extends BaseLambda implements Producer {
    public final MultiplexedConnection connection;
    public final int streamId;
    public final List responseHeaders;

    public StreamResetTask(MultiplexedConnection connection, int streamId, List responseHeaders, boolean inFinished) {
        super(0);
        this.connection = connection;
        this.streamId = streamId;
        this.responseHeaders = responseHeaders;
    }

    @Override
    public final Object invoke() {
        PushListener pushListener = this.connection.streamHandler;
        List list = this.responseHeaders;
        pushListener.getClass();
        // Fails fast on a null header list before any stream is touched.
        NullChecks.checkNotNullParameter(list, "responseHeaders");
        MultiplexedConnection session = this.connection;
        int i = this.streamId;
        // The pushed stream is refused: cancel it and forget the pending push request.
        try {
            if (false) {
                throw (IOException) null;
            }
            // If this write throws IOException, the removal below is skipped, the id stays pending
            // and the error is swallowed.
            session.getWriter().resetStream(i, ErrorCode.CANCEL);
            // Locks the session because currentPushRequests is shared connection state.
            synchronized (session) {
                session.currentPushRequests.remove(Integer.valueOf(i));
            }
        } catch (IOException e) {
        }
        return UnitResult.INSTANCE;
    }
}

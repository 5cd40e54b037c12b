package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.util.List;

/**
 * Task that, when invoked, refuses a pushed stream by resetting it and dropping its pending push
 * request; it takes no arguments and returns the unit result.
 */
public final class StreamResetTask extends ArityLambda implements Producer {
    public final Http2Session connection;
    public final int streamId;
    public final List responseHeaders;

    public StreamResetTask(Http2Session connection, int streamId, List responseHeaders, boolean inFinished) {
        super(0);
        this.connection = connection;
        this.streamId = streamId;
        this.responseHeaders = responseHeaders;
    }

    @Override
    public final Object invoke() {
        PushListener pushListener = this.connection.pushListener;
        List list = this.responseHeaders;
        pushListener.getClass();
        NullChecks.checkNotNullParameter(list, "responseHeaders");
        Http2Session session = this.connection;
        int i = this.streamId;
        // The pushed stream is refused: cancel it and forget the pending push request.
        try {
            if (false) {
                throw (IOException) null;
            }
            // A write failure is swallowed, so the stream id stays in currentPushRequests if the
            // reset cannot be sent.
            session.writer.resetStream(i, StreamErrorCode.CANCEL);
            // currentPushRequests is guarded by the session's own monitor; removing outside it
            // could race other push bookkeeping.
            synchronized (session) {
                session.currentPushRequests.remove(Integer.valueOf(i));
            }
        } catch (IOException e) {
        }
        return UnitResult.INSTANCE;
    }
}

package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.net.HttpURLConnection;

/**
 * Continuations chosen by kind. Kind 9 ends a realtime stream attempt of a
 * {@link RealtimeConfigClient}: the connection (if one opened) is closed, the failure is recorded
 * and the next attempt waits for the backoff.
 */
public final class ContinuationHandler implements Continuation {
    public final int kind;
    public final Object owner;
    public final Object task;

    public ContinuationHandler(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public Object then(Task completed) {
        RealtimeConfigClient client = (RealtimeConfigClient) this.owner;
        Task connectionTask = (Task) this.task;
        // Closes the connection only when the attempt produced one; a failed task has no result to
        // close.
        if (connectionTask.isSuccessful() && connectionTask.getResult() != null) {
            ((HttpURLConnection) connectionTask.getResult()).disconnect();
        }
        // The failure is recorded with the current time before the retry is scheduled.
        client.metadataStore.recordFailedStream(client.clock.currentTimeMillis());
        client.retryWhenBackoffEnds();
        return null;
    }
}

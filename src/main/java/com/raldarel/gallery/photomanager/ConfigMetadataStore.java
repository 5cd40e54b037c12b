package com.raldarel.gallery.photomanager;

import java.util.Date;

/**
 * Remote Config's record of failed realtime streams: each failure doubles the wait before the
 * next stream (one minute first, at most four hours).
 */
public final class ConfigMetadataStore {
    /**
     * No failures yet, and the backoff ended at the epoch, so a stream may start at once.
     */
    private BackoffMetadata backoffMetadata = new BackoffMetadata(0, new Date(0L));

    public synchronized BackoffMetadata getBackoffMetadata() {
        return this.backoffMetadata;
    }

    /** Counts one more failed stream and moves the end of the backoff on from now. */
    public synchronized void recordFailedStream(long nowMillis) {
        int failed = this.backoffMetadata.numFailedStreams + 1;
        // The wait doubles per failure: 1 min, 2, 4 and so on. The ninth failure's 256 min is cut
        // to the 240-min cap. The shift cap keeps later failures from growing further.
        long waitMillis = Math.min(60_000L << Math.min(failed - 1, 8), 4 * 60 * 60_000L);
        this.backoffMetadata = new BackoffMetadata(failed, new Date(nowMillis + waitMillis));
    }
}

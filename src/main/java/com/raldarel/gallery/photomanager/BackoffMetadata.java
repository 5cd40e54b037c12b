package com.raldarel.gallery.photomanager;

import java.util.Date;

/**
 * How many realtime streams failed in a row, and until when no new one may be opened.
 */
public final class BackoffMetadata {
    public final int numFailedStreams;
    /**
     * A Date, so this is a fixed wall-clock moment rather than a delay.
     */
    public final Date backoffEndTime;

    public BackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        this.numFailedStreams = numFailedStreams;
        this.backoffEndTime = backoffEndTime;
    }
}

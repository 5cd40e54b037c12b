/*
 * Six states of a unit of work; isFinished holds only for SUCCEEDED, FAILED and CANCELLED.
 */
package com.raldarel.gallery.photomanager;

public enum WorkState {

    ENQUEUED,

    RUNNING,

    SUCCEEDED,

    FAILED,

    BLOCKED,

    CANCELLED;

    public final boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}

/*
 * Immutable value holding a timeout, an interval and the TimeUnit stored with them, with no
 * behavior of its own.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.TimeUnit;

public final class TimeoutSpec {
    public final long timeout;
    public final long interval;
    public final TimeUnit unit;

    public TimeoutSpec(long timeout, long interval, TimeUnit unit) {
        this.timeout = timeout;
        this.interval = interval;
        this.unit = unit;
    }
}

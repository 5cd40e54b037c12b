package com.raldarel.gallery.photomanager;

import java.util.concurrent.TimeUnit;

/** A timeout: its config and the unit it is counted in (minutes by default). */
public final class TimeoutScheduler {
    public final SchedulerConfig config;
    public final TimeUnit timeUnit;

    /**
     * config values are counted in timeUnit.
     */
    public TimeoutScheduler(SchedulerConfig config, TimeUnit timeUnit) {
        this.config = config;
        this.timeUnit = timeUnit;
    }
}

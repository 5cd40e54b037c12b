package com.raldarel.gallery.photomanager;

/** How a {@link TimeoutScheduler} counts: the number of its time units one timeout lasts. */
public final class SchedulerConfig {
    /**
     * One time unit per timeout.
     */
    public static final SchedulerConfig DEFAULT = new SchedulerConfig(1L);

    public final long units;

    public SchedulerConfig(long units) {
        this.units = units;
    }
}

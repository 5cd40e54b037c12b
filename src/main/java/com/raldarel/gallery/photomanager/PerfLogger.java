package com.raldarel.gallery.photomanager;

/**
 * Hands finished performance metrics on for sending. There is no performance server here: a
 * metric is logged to the console and not sent.
 */
public final class PerfLogger {
    public static final PerfConsoleLogger LOGGER = new PerfConsoleLogger();

    public void log(DelegatingController builder, ProcessState processState) {
        // builder.instance must be a PerfMetricBuilder, or the cast throws ClassCastException.
        PerfMetricBuilder metric = (PerfMetricBuilder) builder.instance;
        // The first flag that holds decides the kind, checked in this order: playing, prepared,
        // buffering. When none holds, the kind is other.
        String kind = metric.isPlaying() ? "gauge" : metric.isPrepared() ? "trace" : metric.isBuffering() ? "network" : "other";
        LOGGER.info("performance metric (" + kind + ") not sent: no server");
    }
}

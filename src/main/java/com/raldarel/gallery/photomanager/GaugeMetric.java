/*
 * Collects one session's id, its cpu and memory reading lists and optional metadata. The
 * has-methods report null fields as absent, and getGaugeMetadata falls back to the shared
 * GaugeMetadata default, so it never returns null.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/**
 * Gauge readings (cpu, memory) of one performance session.
 */
public final class GaugeMetric {
    /**
     * One object shared by every getDefaultInstance call, so each caller gets the same instance
     * and the same reading lists.
     */
    private static final GaugeMetric DEFAULT_INSTANCE = new GaugeMetric();
    public String sessionId;
    public final List cpuMetricReadings = new ArrayList();
    public final List androidMemoryReadings = new ArrayList();
    public GaugeMetadata gaugeMetadata;

    public static GaugeMetric getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasSessionId() {
        return sessionId != null;
    }

    public int getCpuMetricReadingsCount() {
        return cpuMetricReadings.size();
    }

    public int getAndroidMemoryReadingsCount() {
        return androidMemoryReadings.size();
    }

    public boolean hasGaugeMetadata() {
        return gaugeMetadata != null;
    }

    /**
     * Returns the shared empty GaugeMetadata when none was set; use hasGaugeMetadata to tell the
     * two apart.
     */
    public GaugeMetadata getGaugeMetadata() {
        return gaugeMetadata != null ? gaugeMetadata : GaugeMetadata.DEFAULT_INSTANCE;
    }
}

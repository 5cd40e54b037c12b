/*
 * Decides whether a gauge metric is usable. It needs a session id, and then either at least one
 * CPU or Android memory reading, or gauge metadata that carries a maximum app Java heap size.
 */
package com.raldarel.gallery.photomanager;

public final class SyncNeededCheck extends MetricValidator {

    public final GaugeMetric metric;

    public SyncNeededCheck(GaugeMetric gaugeMetric) {
        this.metric = gaugeMetric;
    }

    @Override
    public final boolean isValid() {
        GaugeMetric gaugeMetric = this.metric;
        if (!gaugeMetric.hasSessionId()) {
            return false;
        }
        if (gaugeMetric.getCpuMetricReadingsCount() > 0 || gaugeMetric.getAndroidMemoryReadingsCount() > 0) {
            return true;
        }
        return gaugeMetric.hasGaugeMetadata() && gaugeMetric.getGaugeMetadata().hasMaxAppJavaHeapMemoryKb();
    }
}

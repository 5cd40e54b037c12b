/*
 * Carries one optional device figure, the maximum Java heap in kilobytes; null means it was never
 * set.
 */
package com.raldarel.gallery.photomanager;

/**
 * Device facts sent with gauge readings.
 */
public final class GaugeMetadata {
    public static final GaugeMetadata DEFAULT_INSTANCE = new GaugeMetadata();
    public Integer maxAppJavaHeapMemoryKb;

    public boolean hasMaxAppJavaHeapMemoryKb() {
        return maxAppJavaHeapMemoryKb != null;
    }
}

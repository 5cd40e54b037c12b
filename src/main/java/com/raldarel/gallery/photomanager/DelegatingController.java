package com.raldarel.gallery.photomanager;

/**
 * Forwards every reader call to the wrapped PerfMetricBuilder default instance.
 */
public final class DelegatingController extends BaseSpecHolder implements PerfMetricReader {
    public DelegatingController() {
        super(PerfMetricBuilder.getDefaultInstance());
    }

    @Override
    public final boolean isReady() {
        return ((PerfMetricBuilder) instance).isReady();
    }

    @Override
    public final GaugeMetric getSettings() {
        return ((PerfMetricBuilder) instance).getSettings();
    }

    @Override
    public final boolean isActive() {
        return ((PerfMetricBuilder) instance).isActive();
    }

    @Override
    public final DeviceInfo getSession() {
        return ((PerfMetricBuilder) instance).getSession();
    }

    @Override
    public final NetworkRequest2 getHandler() {
        return ((PerfMetricBuilder) instance).getHandler();
    }

    @Override
    public final boolean isConnected() {
        return ((PerfMetricBuilder) instance).isConnected();
    }
}

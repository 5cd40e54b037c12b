/*
 * Implements PlayerControls by forwarding each query to the default PerfMetricBuilder handed to
 * the base class. Every method casts the inherited instance field to PerfMetricBuilder and returns
 * its answer unchanged, so no state of its own is kept and each cast fails if that field holds
 * another type.
 */
package com.raldarel.gallery.photomanager;

public final class DelegatingController extends BaseSpecHolder implements PlayerControls {
    public DelegatingController() {
        super(PerfMetricBuilder.getDefaultInstance());
    }

    @Override
    public final boolean isPlaying() {
        return ((PerfMetricBuilder) instance).isPlaying();
    }

    @Override
    public final GaugeMetric getMediaSource() {
        return ((PerfMetricBuilder) instance).getMediaSource();
    }

    @Override
    public final boolean isPrepared() {
        return ((PerfMetricBuilder) instance).isPrepared();
    }

    @Override
    public final DeviceInfo getRenderer() {
        return ((PerfMetricBuilder) instance).getRenderer();
    }

    @Override
    public final NetworkRequest2 getTrackSelector() {
        return ((PerfMetricBuilder) instance).getTrackSelector();
    }

    @Override
    public final boolean isBuffering() {
        return ((PerfMetricBuilder) instance).isBuffering();
    }
}

/*
 * Read-only player queries: three state flags plus getters for the media source, renderer and
 * track selector objects.
 */
package com.raldarel.gallery.photomanager;

public interface PlayerControls {
    boolean isPlaying();
    GaugeMetric getMediaSource();
    boolean isPrepared();
    DeviceInfo getRenderer();
    NetworkRequest2 getTrackSelector();
    boolean isBuffering();
}

/*
 * Static pass-throughs to the platform android.media.metrics API. Factory methods return new
 * builders for playback state, network, playback error, playback metrics and track change events,
 * and setter helpers write bitrate, MIME types, width, height, channel count and codec name onto a
 * TrackChangeEvent.Builder. No method keeps state or builds an event; each one either returns a
 * builder or changes the builder it is given.
 */
package com.raldarel.gallery.photomanager;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsBuilderFactory {
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * type goes unchanged to the TrackChangeEvent.Builder constructor and fixes the track type for
     * that builder; no range check is done here.
     */
    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }

    /**
     * Setters change the given builder in place and discard the builder it returns, so several can
     * be applied to one builder in sequence.
     */
    public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String codec) {
        builder.setCodecName(codec);
    }
}

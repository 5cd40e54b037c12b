package com.raldarel.gallery.photomanager;

/**
 * Read-only state queries for a media player.
 */
public interface PlayerControls {
    boolean isPlaying();
    MediaSourceInfo getMediaSource();
    boolean isPrepared();
    RendererInfo getRenderer();
    NetworkRequest2 getTrackSelector();
    boolean isBuffering();
}

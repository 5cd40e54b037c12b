package com.raldarel.gallery.photomanager;

/** Reads HTTP/2 frames from a source. */
public final class FrameReader {
    public final BufferedDataSource source;
    /**
     * Tells which side of the HTTP/2 connection this reader serves.
     */
    public final boolean client;

    public FrameReader(BufferedDataSource source, boolean client) {
        this.source = source;
        this.client = client;
    }
}

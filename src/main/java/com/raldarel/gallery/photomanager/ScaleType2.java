package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image loader downloader: opens the stream of an image URI (file://, content://, assets://,
 * drawable://, http(s)://).
 */
public interface ScaleType2 {
    /**
     * Throws IOException when the stream for the URI cannot be opened.
     */
    InputStream getStream(Object extra, String imageUri) throws IOException;
}

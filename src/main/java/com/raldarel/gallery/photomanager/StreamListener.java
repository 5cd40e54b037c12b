package com.raldarel.gallery.photomanager;

/** Told of each stream the peer opens. */
public abstract class StreamListener {
    /**
     * Called once for each stream the peer opens.
     */
    public abstract void onStream(Stream stream);
}

package com.raldarel.gallery.photomanager;

import android.graphics.BitmapFactory;

/**
 * Image loader display options: caching, delay, processing and the BitmapFactory options a load
 * decodes with.
 */
public final class ImageOptions {
    /**
     * With the other flags, false by default: nothing is cached, the load is not synchronous and
     * there is no delay.
     */
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public boolean syncLoading;
    public boolean fromCache;
    public int delayBeforeLoading;
    public int width;
    public Object extraForDownloader;
    public BitmapProcessor preProcessor;
    public BitmapProcessor postProcessor;
    /**
     * Each instance starts with its own fresh decode options.
     */
    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    /** Drawables shown for an empty uri, a failed load and while loading (0: none). */
    public int imageForEmptyUri;
    public int imageOnFail;
    public int imageOnLoading;
    /** Whether the photo is turned as its EXIF orientation says. */
    public boolean considerExifParams;
    /** Whether the view is cleared before the load starts. */
    public boolean resetViewBeforeLoading;
    /** How the loaded bitmap is put into the view. */
    public Object displayer;

    public ImageOptions() {
    }

    /** A copy of other. */
    public ImageOptions(ImageOptions other) {
        // Only the fields up to decodeOptions are taken from other.
        cacheInMemory = other.cacheInMemory;
        cacheOnDisk = other.cacheOnDisk;
        syncLoading = other.syncLoading;
        fromCache = other.fromCache;
        delayBeforeLoading = other.delayBeforeLoading;
        width = other.width;
        extraForDownloader = other.extraForDownloader;
        preProcessor = other.preProcessor;
        postProcessor = other.postProcessor;
        // This is the same Options object as other's, so a change to one copy's decode options
        // shows in both.
        decodeOptions = other.decodeOptions;
    }
}

package com.raldarel.gallery.photomanager;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Collects the parts of an image loader configuration; whatever stays null is filled with a
 * default by DuplicateUtils.initImageLoader before LoaderConfig is built.
 */
public final class LoaderConfigBuilder {
    public final Context context;
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public boolean customExecutor;
    public boolean customExecutorForCachedImages;
    /**
     * These defaults stay unless the fields are set before the configuration is built.
     */
    public int threadPoolSize = 3;
    /** Thread.NORM_PRIORITY - 2. */
    public int threadPriority = 3;
    /** 1 first in first out, 2 last in first out. */
    public int tasksProcessingType = 1;
    public DiskCache diskCache;
    public DefaultHandler fileNameGenerator;
    public LoaderComponent memoryCache;
    public LoaderComponent imageDownloader;
    public ImageDecoder imageDecoder;
    public ImageOptions defaultDisplayImageOptions;

    /**
     * Keeps the application context rather than the one passed in, so the configuration holds no
     * activity; a null context throws here.
     */
    public LoaderConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
    }
}

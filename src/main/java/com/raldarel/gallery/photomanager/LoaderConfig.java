/*
 * Copies a builder's settings into final fields once, so a configuration cannot change after it is
 * built, and the builder itself is not kept. Nothing is defaulted here: each builder field is read
 * as it stands, so a value the builder left null stays null in the configuration.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * The image loader's configuration: executors, caches, downloaders and decoder. Besides the
 * builder's downloader it keeps two wrappers of it, for when network loads are denied or slow.
 */
public final class LoaderConfig {
    public final Context context;
    public final Executor taskExecutor;
    public final Executor cachedTaskExecutor;
    public final boolean customExecutor;
    public final boolean customCachedExecutor;
    public final int threadPoolSize;
    public final int threadPriority;
    public final int tasksProcessingType;
    public final DiskCache diskCache;
    public final LoaderComponent memoryCache;
    public final ScaleType2 downloader;
    public final ScaleType2 networkDeniedDownloader;
    public final ScaleType2 slowNetworkDownloader;
    public final ImageDecoder decoder;
    public final ImageOptions defaultDisplayImageOptions;

    public LoaderConfig(LoaderConfigBuilder builder) {
        context = builder.context;
        taskExecutor = builder.taskExecutor;
        cachedTaskExecutor = builder.taskExecutorForCachedImages;
        customExecutor = builder.customExecutor;
        customCachedExecutor = builder.customExecutorForCachedImages;
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
        tasksProcessingType = builder.tasksProcessingType;
        diskCache = builder.diskCache;
        memoryCache = builder.memoryCache;
        downloader = builder.imageDownloader;
        decoder = builder.imageDecoder;
        defaultDisplayImageOptions = builder.defaultDisplayImageOptions;
        // Both wrappers take the same downloader instance and differ only in mode 1 or 2. They
        // must be built after downloader is assigned above, or they would wrap null.
        networkDeniedDownloader = new LoaderComponent(downloader, 1);
        slowNetworkDownloader = new LoaderComponent(downloader, 2);
    }
}

package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The image loader (one instance, through DuplicateUtils.getImageLoader, set up by
 * DuplicateUtils.initImageLoader). displayImage shows a bitmap from the memory cache at once, or
 * registers the view for the image and hands a LoadAndDisplayImageTask to the engine, which
 * loads it on its executors and shows it on the main thread.
 */
public final class PhotoImageLoader {
    /**
     * Volatile so that once one thread sets the instance, other threads see it.
     */
    public static volatile PhotoImageLoader instance;
    public LoaderConfig configuration;
    public ForgotPasswordViews engine;
    /** Told of every display; it does nothing, as the screens need no callbacks. */
    private final LoadListener emptyListener = new LoadListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailType failType, Throwable cause) {
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };

    public void displayImage(String uri, ImageView imageView, ImageOptions options) {
        // Both the default options and the memory cache come from the configuration, so a call
        // made before it is set fails at once.
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // A null options argument means the configuration's defaults.
        if (options == null) {
            options = configuration.defaultDisplayImageOptions;
        }
        ImageViewTarget imageAware = new ImageViewTarget(imageView);
        ImageSize targetSize = new ImageSize(targetSize(imageView, true), targetSize(imageView, false), 0);
        // The memory cache keeps one bitmap per image and size.
        String memoryCacheKey = uri + "_" + targetSize.width + "x" + targetSize.height;
        Map viewKeys = (Map) engine.favouriteLayout;
        // The view is mapped to the key it now wants. On a cache hit the entry is removed again,
        // because nothing is left pending for that view.
        viewKeys.put(imageAware.getViewHashCode(), memoryCacheKey);
        Bitmap cached = configuration.memoryCache.get(memoryCacheKey);
        // A recycled bitmap cannot be drawn, so it counts as a miss and the image is loaded again.
        if (cached != null && !cached.isRecycled()) {
            Logger2.debug("Load image from memory cache [%s]", memoryCacheKey);
            imageAware.setDrawable(new BitmapDrawable(imageView.getResources(), cached));
            viewKeys.remove(imageAware.getViewHashCode());
            return;
        }
        ActivityShowBinding imageInfo = new ActivityShowBinding(memoryCacheKey, uri, imageAware, targetSize, options,
                emptyListener, emptyListener, uriLock(uri));
        // No handler is made when loading synchronously or when this is called off the main
        // thread.
        Handler handler = options.syncLoading || Looper.myLooper() != Looper.getMainLooper() ? null : new Handler(Looper.getMainLooper());
        LoadAndDisplayImageTask task = new LoadAndDisplayImageTask(engine, imageInfo, handler);
        // A synchronous load runs the whole task on the caller's thread before this method
        // returns.
        if (options.syncLoading) {
            task.run();
        } else {
            // The engine's distributor picks the cached-image or the network executor.
            ((Executor) engine.cleanerLayout).execute(new DelayedFocusRunnable(15, engine, task));
        }
    }

    /** One lock per image URI, so two views never load the same image at once. */
    private ReentrantLock uriLock(String uri) {
        Map locks = (Map) engine.rootLayout;
        // Getting or creating the lock must happen as one step. Otherwise two callers could each
        // store their own lock for the same URI.
        synchronized (locks) {
            ReentrantLock lock = (ReentrantLock) locks.get(uri);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(uri, lock);
            }
            return lock;
        }
    }

    /** The view's laid-out size, else its layout size, else the screen's. */
    private static int targetSize(ImageView view, boolean width) {
        // An unlaid-out view gives 0, and MATCH_PARENT (-1) and WRAP_CONTENT (-2) are also <= 0.
        // Such a view falls back to the screen size, e.g. 1080 wide.
        int size = width ? view.getWidth() : view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (size <= 0 && params != null) {
            size = width ? params.width : params.height;
        }
        if (size <= 0) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            size = width ? metrics.widthPixels : metrics.heightPixels;
        }
        return size;
    }
}

/*
 * Runnable that gets a bitmap for one view target and hands it off for display. It first waits
 * while the engine's pause flag is set and can sleep for a configured delay. It then takes the
 * per-URI lock and tries the memory cache, then the disk cache, then a download that is saved to
 * disk before decoding. Pre- and post-processors run around memory caching. Between steps it
 * checks that the view still exists, is still mapped to this URI and that the thread was not
 * interrupted, and it turns a failed check into TaskCancelledException. Display and failure tasks
 * go through executeTask: inline, on the handler, or on the engine's executor.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class LoadAndDisplayImageTask implements Runnable {
    /**
     * Starts as NETWORK and is overwritten when the bitmap is found in memory or on disk. It is
     * passed to DisplayBitmapTask.
     */
    public LoadedFrom loadedFrom = LoadedFrom.NETWORK;
    public final ForgotPasswordViews engine;
    public final ActivityShowBinding imageInfo;
    public final Handler handler;

    // Values taken from imageInfo
    public final String cacheKey;
    public final String uri;
    public final WeakViewTarget imageAware;
    public final ImageSize targetSize;
    public final ImageOptions options;
    public final LoadListener listener;
    public final boolean syncLoading;

    public final LoaderConfig configuration;
    public final ScaleType2 downloader;
    public final ScaleType2 networkDeniedDownloader;
    public final ScaleType2 slowNetworkDownloader;
    public final ImageDecoder decoder;

    /**
     * Copies the request fields out of imageInfo, and the downloaders and decoder out of the
     * engine's LoaderConfig. A field of the wrong type fails here with ClassCastException, before
     * any loading starts.
     */
    public LoadAndDisplayImageTask(ForgotPasswordViews engine, ActivityShowBinding imageInfo, Handler handler) {
        this.engine = engine;
        this.imageInfo = imageInfo;
        this.handler = handler;

        configuration = (LoaderConfig) engine.root;
        downloader = configuration.downloader;
        // selectDownloader picks among these.
        networkDeniedDownloader = configuration.networkDeniedDownloader;
        slowNetworkDownloader = configuration.slowNetworkDownloader;
        decoder = configuration.decoder;

        cacheKey = (String) imageInfo.cacheKey;
        uri = (String) imageInfo.uri;
        imageAware = (WeakViewTarget) imageInfo.imageAware;
        targetSize = (ImageSize) imageInfo.targetSize;
        options = (ImageOptions) imageInfo.options;
        listener = (LoadListener) imageInfo.listener;
        WindowUtils2.checkNotNull(imageInfo.progressListener);
        // Read through options, so options must be non-null. When true, display runs on the
        // calling thread and no task is dispatched on cancellation.
        syncLoading = options.syncLoading;
    }

    @Override
    public void run() {
        // Both return true when the task should stop. In that case nothing is displayed and no
        // listener is told.
        if (waitIfPaused()) return;
        if (delayIfNeed()) return;

        // Shared per URI through imageInfo, so two tasks for the same URI load one after the
        // other. The second finds the bitmap in memory if the first cached it there, and then
        // takes the MEMORY_CACHE branch.
        ReentrantLock loadFromUriLock = (ReentrantLock) imageInfo.uriLock;
        Logger2.debug("Start display image task [%s]", uri);
        if (loadFromUriLock.isLocked()) {
            Logger2.debug("Image already is loading. Waiting... [%s]", uri);
        }

        loadFromUriLock.lock();
        Bitmap bmp;
        try {
            // Checked again after the lock is taken, because the wait may have been long enough
            // for the view to be reused.
            checkTaskNotActual();

            bmp = configuration.memoryCache.get(uri);
            if (bmp == null || bmp.isRecycled()) {
                bmp = loadBitmap();
                // loadBitmap returns null only after handling the failure itself, so returning
                // here avoids a second report. The finally block still releases the lock.
                if (bmp == null) return; // listener callbacks already was fired

                checkTaskNotActual();
                checkTaskInterrupted();

                if (options.preProcessor != null) {
                    Logger2.debug("PreProcess image before caching in memory [%s]", uri);
                    bmp = options.preProcessor.process(bmp);
                    // A null from the pre-processor is only logged. It skips memory caching and
                    // post-processing and reaches DisplayBitmapTask as null.
                    if (bmp == null) {
                        Logger2.log(6, null, "Pre-processor returned null [%s]", uri);
                    }
                }
                if (bmp != null && options.cacheInMemory) {
                    Logger2.debug("Cache image in memory [%s]", uri);
                    configuration.memoryCache.put(uri, bmp);
                }
            } else {
                loadedFrom = LoadedFrom.MEMORY_CACHE;
                Logger2.debug("...Get cached bitmap from memory after waiting. [%s]", uri);
            }

            if (bmp != null && options.postProcessor != null) {
                Logger2.debug("PostProcess image before displaying [%s]", uri);
                bmp = options.postProcessor.process(bmp);
                if (bmp == null) {
                    Logger2.log(6, null, "Post-processor returned null [%s]", uri);
                }
            }
            checkTaskNotActual();
            checkTaskInterrupted();
        } catch (TaskCancelledException e) {
            // isTaskInterrupted uses Thread.interrupted(), which also clears the thread's
            // interrupt flag.
            if (!syncLoading && !isTaskInterrupted()) {
                executeTask(new ActivityTask(this, 16), false, handler, engine);
            }
            return;
        } finally {
            loadFromUriLock.unlock();
        }

        // Built after the lock is released, so display does not hold up other tasks for the same
        // URI.
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(bmp, imageInfo, engine, loadedFrom);
        executeTask(displayBitmapTask, syncLoading, handler, engine);
    }

    /**
     * @return <b>true</b> - if task should be interrupted; <b>false</b> - otherwise
     */
    private boolean waitIfPaused() {
        // engine.privateLayout holds the pause flag and engine.whatsappStatus the monitor. The
        // flag is read once without the lock and again under it, so a resume between the two reads
        // does not leave the thread waiting.
        AtomicBoolean pause = (AtomicBoolean) engine.privateLayout;
        if (pause.get()) {
            synchronized (engine.whatsappStatus) {
                if (pause.get()) {
                    Logger2.debug("ImageLoader is paused. Waiting...  [%s]", uri);
                    try {
                        engine.whatsappStatus.wait();
                    } catch (InterruptedException e) {
                        // An interrupt during the wait cancels the task without a fail event.
                        Logger2.log(6, null, "Task was interrupted [%s]", uri);
                        return true;
                    }
                    Logger2.debug(".. Resume loading [%s]", uri);
                }
            }
        }
        // Runs even when not paused, so a stale view stops the task before any loading starts.
        return isTaskNotActual();
    }

    /**
     * @return <b>true</b> - if task should be interrupted; <b>false</b> - otherwise
     */
    private boolean delayIfNeed() {
        // A delay of zero or less skips both the sleep and the staleness check.
        if (options.delayBeforeLoading > 0) {
            Logger2.debug("Delay %d ms before loading...  [%s]", options.delayBeforeLoading, uri);
            try {
                Thread.sleep(options.delayBeforeLoading);
            } catch (InterruptedException e) {
                Logger2.log(6, null, "Task was interrupted [%s]", uri);
                return true;
            }
            return isTaskNotActual();
        }
        return false;
    }

    /**
     * Check whether the target ImageAware was collected by GC or is reused for another image.
     */
    public boolean isTaskNotActual() {
        return isViewCollected() || isViewReused();
    }

    /**
     * Check whether target ImageAware is collected by GC.
     *
     * @return <b>true</b> - if target ImageAware is collected by GC; <b>false</b> - otherwise
     */
    private boolean isViewCollected() {
        if (imageAware.viewRef.get() == null) {
            Logger2.debug("ImageAware was collected by GC. Task is cancelled. [%s]", uri);
            return true;
        }
        return false;
    }

    /**
     * Check whether target ImageAware is reused for another image.
     *
     * @return <b>true</b> - if target ImageAware is reused for another image; <b>false</b> - otherwise
     */
    public boolean isViewReused() {
        // engine.favouriteLayout maps a view's hash code to the URI last requested for it. A
        // missing entry gives null, and uri.equals(null) is false, so that case counts as reused.
        String currentCacheKey = (String) ((Map) engine.favouriteLayout).get(imageAware.getViewHashCode());
        // Check whether memory cache key (image URI) for current ImageAware is actual.
        // If ImageAware is reused for another task then current task should be cancelled.
        boolean imageAwareWasReused = !uri.equals(currentCacheKey);
        if (imageAwareWasReused) {
            Logger2.debug("ImageAware is reused for another image. Task is cancelled. [%s]", uri);
            return true;
        }
        return false;
    }

    public boolean isTaskInterrupted() {
        // Thread.interrupted() clears the flag, so a second call returns false unless the thread
        // is interrupted again.
        if (Thread.interrupted()) {
            Logger2.debug("Task was interrupted [%s]", uri);
            return true;
        }
        return false;
    }

    /**
     * Checks image loading task is not actual. Checks is ImageAware reused
     * for another image.
     *
     * @throws TaskCancelledException if ImageAware was collected by GC or reused for
     *                              another image
     */
    public void checkTaskNotActual() throws TaskCancelledException {
        // Collection is checked first, so when the view is gone the reuse lookup is never made.
        checkViewCollected();
        checkViewReused();
    }

    /**
     * @throws TaskCancelledException if current task was interrupted
     */
    private void checkTaskInterrupted() throws TaskCancelledException {
        if (isTaskInterrupted()) {
            throw new TaskCancelledException();
        }
    }

    /**
     * @throws TaskCancelledException if target ImageAware is collected
     */
    private void checkViewCollected() throws TaskCancelledException {
        if (isViewCollected()) {
            throw new TaskCancelledException();
        }
    }

    /**
     * @throws TaskCancelledException if target ImageAware is reused for another image
     */
    private void checkViewReused() throws TaskCancelledException {
        if (isViewReused()) {
            throw new TaskCancelledException();
        }
    }

    public Bitmap loadBitmap() throws TaskCancelledException {
            Bitmap bitmap = null;
            try {
                // A null File from the disk cache would throw on exists() and be reported as
                // UNKNOWN by the last catch.
                final File imageFile = configuration.diskCache.get(cacheKey);
                if (imageFile.exists() && imageFile.length() > 0L) {
                    Logger2.debug("Load image from disk cache [%s]", uri);
                    loadedFrom = LoadedFrom.DISC_CACHE;
                    checkTaskNotActual();
                    bitmap = decodeImage(UriScheme.FILE.buildUri(imageFile.getAbsolutePath()));
                }

                // A bitmap with zero width or height is treated like a failed decode, so an empty
                // or corrupt cached file falls through to the network path.
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    Logger2.debug("Load image from network [%s]", uri);
                    loadedFrom = LoadedFrom.NETWORK;

                    // Without disk caching, or if saving fails, the decoder gets cacheKey itself,
                    // along with the selected downloader in DecodeRequest. Otherwise it decodes
                    // the file that was just saved.
                    String imageUriForDecoding = cacheKey;
                    if (options.cacheOnDisk && cacheOnDisk()) {
                        final File cachedImage = configuration.diskCache.get(cacheKey);
                        imageUriForDecoding = UriScheme.FILE.buildUri(cachedImage.getAbsolutePath());
                    }

                    checkTaskNotActual();
                    bitmap = decodeImage(imageUriForDecoding);

                    // The failure is reported, but the bitmap is still returned as it is.
                    if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                        fireFailEvent(FailType.DECODING_ERROR, null);
                    }
                }
            } catch (IllegalStateException e) {
                // IllegalStateException from any step here is reported as NETWORK_DENIED.
                fireFailEvent(FailType.NETWORK_DENIED, null);
            } catch (TaskCancelledException ce) {
                // Rethrown so it reaches run()'s cancellation handling instead of the Throwable
                // catch below, which would report it as UNKNOWN.
                throw ce;
            } catch (IOException e) {
                Logger2.error(e);
                fireFailEvent(FailType.IO_ERROR, e);
            } catch (OutOfMemoryError e) {
                Logger2.error(e);
                fireFailEvent(FailType.OUT_OF_MEMORY, e);
            } catch (Throwable e) {
                Logger2.error(e);
                fireFailEvent(FailType.UNKNOWN, e);
            }
            return bitmap;
    }

    public Bitmap decodeImage(String imageUri) throws IOException {
        // imageAware must be an ImageViewTarget. Any other kind fails here with
        // ClassCastException, which loadBitmap reports as UNKNOWN.
        ImageView imageView = (ImageView) ((ImageViewTarget) imageAware).viewRef.get();
        int viewScaleType;
        if (imageView == null) {
            // Code 1 is used for the fit and centre-inside scale types. Code 2 is used for all
            // others, and also when the view is gone.
            viewScaleType = 2;
        } else {
            switch (imageView.getScaleType()) {
                case FIT_CENTER:
                case FIT_XY:
                case FIT_START:
                case FIT_END:
                case CENTER_INSIDE:
                    viewScaleType = 1;
                    break;
                case MATRIX:
                default:
                    viewScaleType = 2;
                    break;
            }
        }
        DecodeRequest decodingInfo = new DecodeRequest(uri, imageUri, targetSize, viewScaleType,
                selectDownloader(), options);
        return decoder.decode(decodingInfo);
    }

    /**
     * @return <b>true</b> - if image was downloaded successfully; <b>false</b> - otherwise
     */
    public boolean cacheOnDisk() {
        Logger2.debug("Cache image on disk [%s]", uri);

        boolean loaded;
        try {
            loaded = decodeFromStream();
        } catch (IOException e) {
            Logger2.error(e);
            loaded = false;
        }
        return loaded;
    }

    public boolean decodeFromStream() throws IOException {
        ScaleType2 downloader = selectDownloader();
        // The stream is requested by cacheKey, not uri. It is closed in finally whether save
        // succeeds, fails or throws.
        InputStream is = downloader.getStream(options.extraForDownloader, cacheKey);
        if (is == null) {
            Logger2.log(6, null, "No stream for image [%s]", uri);
            return false;
        } else {
            boolean e;
            try {
                e = configuration.diskCache.save(cacheKey, is, this);
            } finally {
                CollectionHelper.closeQuietly(is);
            }
            return e;
        }
    }

    /**
     * @param e         pass <b>null</b> if error isn't critical
     */
    public void fireFailEvent(final FailType failType, final Throwable e) {
        // No event is sent for synchronous loads, interrupted threads or stale views. The
        // interrupt check also clears the flag.
        if (!syncLoading && !isTaskInterrupted() && !isTaskNotActual()) {
            Runnable r = new DispatchRunnable(this, failType, e, 6);
            executeTask(r, false, handler, engine);
        }
    }

    public ScaleType2 selectDownloader() {
        // Network-denied wins when both flags are set. When neither is set, the default downloader
        // is used.
        if (((AtomicBoolean) engine.lock).get()) {
            return networkDeniedDownloader;
        } else if (((AtomicBoolean) engine.removeDuplicate).get()) {
            return slowNetworkDownloader;
        } else {
            return downloader;
        }
    }

    public static void executeTask(Runnable task, boolean sync, Handler handler, ForgotPasswordViews engine) {
        // sync runs the task on the current thread. Otherwise it is posted to handler, or given to
        // the engine's executor when there is no handler.
        if (sync) {
            task.run();
        } else if (handler == null) {
            ((Executor) engine.cleanerLayout).execute(task);
        } else {
            handler.post(task);
        }
    }
}

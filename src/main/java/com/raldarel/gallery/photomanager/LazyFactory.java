package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of the duplicate finder: the thread pools of its thumbnail loader and where the
 * removable SD card is mounted (files there are deleted through the granted document tree).
 */
public final class LazyFactory {

    private LazyFactory() {
    }

    /**
     * A pool of poolSize threads of the given priority (1 lowest .. 10 highest) working through a
     * queue: first in first out for queueType 0, last in first out otherwise.
     */
    public static Executor createExecutor(int poolSize, final int priority, int queueType) {
        final AtomicInteger count = new AtomicInteger(1);
        // queueType 0 runs tasks oldest first. Any other value makes offer push to the front, so
        // the newest task runs first.
        BlockingQueue<Runnable> queue = queueType == 0 ? new LinkedBlockingQueue<Runnable>()
                : new LinkedBlockingDeque<Runnable>() {
                    @Override
                    public boolean offer(Runnable runnable) {
                        // The newest task runs first.
                        return offerFirst(runnable);
                    }
                };
        // Core and maximum sizes are equal, so the pool stays at poolSize threads and the
        // unbounded queue holds the rest.
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, queue, runnable -> {
            // Threads are numbered from 1 within each pool, as in duplicate-loader-1.
            Thread thread = new Thread(runnable, "duplicate-loader-" + count.getAndIncrement());
            // Non-daemon threads keep the process alive while tasks remain.
            thread.setDaemon(false);
            thread.setPriority(priority);
            return thread;
        });
    }

    /** The root folder of the removable SD card, or null when none is mounted. */
    public static String getExternalSdCardPath(Context context) {
        for (File dir : context.getExternalFilesDirs(null)) {
            // The first removable directory wins; emulated and internal storage are passed over.
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                String path = dir.getAbsolutePath();
                int androidIndex = path.indexOf("/Android/");
                // Example: /storage/card/Android/data/pkg/files becomes /storage/card. A path
                // without /Android/ is used whole.
                return androidIndex > 0 ? path.substring(0, androidIndex) : path;
            }
        }
        return null;
    }

    /** Whether the folder the user granted is the SD card's root (its last segment is the card's). */
    public static boolean isSdCardRoot(Context context, String folderPath) {
        String sdCard = getExternalSdCardPath(context);
        if (sdCard == null || folderPath == null) {
            return false;
        }
        // Only the last segments are compared, so /storage/card and /other/card count as the same.
        return new File(sdCard).getName().equals(new File(folderPath).getName());
    }
}

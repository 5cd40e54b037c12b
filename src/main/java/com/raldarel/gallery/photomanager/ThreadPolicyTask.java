package com.raldarel.gallery.photomanager;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the image loader's background threads; each runs its task through
 * DelayedFocusRunnable kind 13 (no network with strictMode, failures to errorHandler).
 */
public final class ThreadPolicyTask implements ThreadFactory {
    public final String name;
    public final boolean strictMode;
    public final ErrorReporter errorHandler;
    /**
     * Starts at 0 and rises by one for each thread made.
     */
    private int threadNum;

    public ThreadPolicyTask(String name, boolean strictMode, ErrorReporter errorHandler) {
        this.name = name;
        this.strictMode = strictMode;
        this.errorHandler = errorHandler;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        // synchronized keeps numbers unique; e.g. name "source" gives glide-source-thread-0, then
        // glide-source-thread-1.
        return new Thread(new DelayedFocusRunnable(13, this, runnable), "glide-" + this.name + "-thread-" + this.threadNum++);
    }
}

package com.raldarel.gallery.photomanager;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the emoji font load's result on, then shuts down the executor the load ran on.
 */
public final class ProviderCallback {
    public final FontLoadCallback callback;
    public final ThreadPoolExecutor executor;

    public ProviderCallback(FontLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object font) {
        try {
            callback.onLoaded(font);
        } finally {
            // Runs even when the callback throws, so the executor always shuts down; the exception
            // still reaches the caller.
            executor.shutdown();
        }
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}

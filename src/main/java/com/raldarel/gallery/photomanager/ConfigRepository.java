package com.raldarel.gallery.photomanager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps one set of Remote Config values (fetched, active or defaults); writes run on its executor.
 */
public final class ConfigRepository {
    /**
     * A single thread, so the tasks given to it run one at a time in submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile, so a read on any thread sees the latest write.
     */
    private volatile ResultHolder container;

    public void write(ResultHolder holder) {
        this.container = holder;
    }

    public ResultHolder read() {
        return container;
    }
}

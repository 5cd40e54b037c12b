package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Ends an activation: true when the new values were stored, false when the write failed.
 */
public final class ConfigFailureHandler implements Continuation {
    public final RemoteConfigClient client;

    public ConfigFailureHandler(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Object then(Task task) {
        // A failed write gives false instead of rethrowing, so the continuation's own Task still
        // succeeds.
        return task.isSuccessful();
    }
}

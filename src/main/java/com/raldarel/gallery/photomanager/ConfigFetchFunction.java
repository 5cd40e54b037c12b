package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * After a config write succeeded: gives the values now held by the repository.
 */
public final class ConfigFetchFunction implements SuccessContinuation {
    public final ConfigRepository repository;
    public final ResultHolder written;

    public ConfigFetchFunction(ConfigRepository repository, ResultHolder written) {
        this.repository = repository;
        this.written = written;
    }

    @Override
    public Task then(Object ignored) {
        // Gives the holder just written without reading the repository again. The incoming result
        // is ignored.
        return Tasks.forResult(written);
    }
}

package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

/**
 * Fetches remote config values. No config server exists here, so a fetch completes with no
 * values and the app's defaults stand.
 */
public final class FetchHandler {
    /** Default minimum time between fetches: 12 hours, in seconds. */
    public static final long DEFAULT_FETCH_INTERVAL = 43200L;
    /** Ordinal table of the fetch outcome kinds (R8 switch map). */
    public static final int[] VALUES = {0, 1, 2};

    /** Continues a fetch once the installation id and token tasks are done: no values come back. */
    public Task continueFetch(long minimumIntervalSeconds, Task installationTasks, Map customHeaders) {
        // All arguments are ignored, including the minimum interval; the task succeeds at once
        // with a null result.
        return Tasks.forResult(null);
    }
}

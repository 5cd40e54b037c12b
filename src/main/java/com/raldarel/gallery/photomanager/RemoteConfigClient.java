package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stands in for the Firebase Remote Config client of one namespace. There is no config server:
 * a fetch completes with no values, so nothing new is activated and every key reads as empty,
 * which leaves the app's defaults in place.
 */
public final class RemoteConfigClient {
    /** Where the client's fetch and settings work runs (a background thread that doesn't hold the process). */
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final String namespace;
    /** The fetch settings last set through {@link FetchTask}. */
    public volatile FetchSettings settings = new FetchSettings(2);
    private final Map<String, String> activeValues = new HashMap<>();
    /** The values last activated. */
    public final ConfigRepository activatedConfigsCache = new ConfigRepository();

    public RemoteConfigClient(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Fetches the values and activates them. With no server the fetch brings no values, so the
     * task completes successfully with false (nothing new activated).
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            Map<String, String> fetched = new HashMap<>();
            synchronized (activeValues) {
                boolean changed = !fetched.equals(activeValues);
                activeValues.clear();
                activeValues.putAll(fetched);
                return changed;
            }
        });
    }

    /** The active value of the key, or "" when it has none. */
    public String getString(String key) {
        synchronized (activeValues) {
            String value = activeValues.get(key);
            return value != null ? value : "";
        }
    }
}

package com.raldarel.gallery.photomanager;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Listens for Remote Config updates of one namespace over an open HTTP stream.
 */
public final class RealtimeConfigClient {
    /** A Firebase app id: version, project number, platform and hash; group 1 is the project number. */
    public static final Pattern APP_ID_PATTERN = Pattern.compile("^[^:]+:([0-9]+):(android|ios|web):([0-9a-f]+)");
    public final String namespace;
    public final AppStateStore appStateStore;

    public RealtimeConfigClient(String namespace, AppStateStore appStateStore) {
        this.namespace = namespace;
        this.appStateStore = appStateStore;
    }

    /** Connection attempts left before the client gives up. */
    public int retriesRemaining = 8;
    public InstallationIdSource installations;
    public FetchHandler fetchHandler;
    public ConfigRepository activatedCache;
    public Context context;
    /** The update listeners; a connection is kept only while there are some. */
    public Set listeners;
    public ConfigMetadataStore metadataStore;
    public ScheduledExecutorService executor;
    /**
     * Backoff delays are measured against this clock.
     */
    public TimeProvider clock = System::currentTimeMillis;

    public RealtimeConfigClient(AppStateStore appStateStore, InstallationIdSource installations, FetchHandler fetchHandler, ConfigRepository activatedCache, Context context, String namespace, Set listeners, ConfigMetadataStore metadataStore, ScheduledExecutorService executor) {
        this(namespace, appStateStore);
        this.installations = installations;
        this.fetchHandler = fetchHandler;
        this.activatedCache = activatedCache;
        this.context = context;
        this.listeners = listeners;
        this.metadataStore = metadataStore;
        this.executor = executor;
    }

    /** A connection may be tried while listeners wait and attempts are left. */
    public synchronized boolean isRetryAllowed() {
        // A null listener set counts as no listeners.
        return this.listeners != null && !this.listeners.isEmpty() && this.retriesRemaining > 0;
    }

    /** Tries to open the stream after the delay (ActivityTask kind 13 opens it), using up one attempt. */
    public synchronized void scheduleConnection(long delayMillis) {
        if (isRetryAllowed()) {
            // The attempt is counted when it is scheduled, so at most 8 attempts are ever
            // scheduled.
            this.retriesRemaining--;
            this.executor.schedule(new ActivityTask(this, 13), delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    /** Schedules the next attempt for when the stored backoff ends. */
    public synchronized void retryWhenBackoffEnds() {
        Date backoffEndTime = this.metadataStore.getBackoffMetadata().backoffEndTime;
        // Example: a backoff end 5,000 ms ahead gives a 5,000 ms delay; an end already passed
        // gives 0, so the attempt runs at once.
        scheduleConnection(Math.max(0L, backoffEndTime.getTime() - this.clock.currentTimeMillis()));
    }

    /** Makes the connection a POST of JSON carrying the app's key and the installation token. */
    public void setRequestParams(HttpURLConnection connection, String installationId, String token) throws ProtocolException {
        // A POST with setDoOutput(true) lets a JSON body be written to the connection.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The API key comes from the app's options; the two installation headers identify this
        // install.
        connection.setRequestProperty("X-Goog-Api-Key", appStateStore.options.apiKey);
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
        connection.setRequestProperty("X-Goog-Firebase-Installation-Id", installationId);
    }
}

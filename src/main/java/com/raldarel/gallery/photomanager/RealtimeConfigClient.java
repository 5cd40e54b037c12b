package com.raldarel.gallery.photomanager;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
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

    /** Makes the connection a POST of JSON carrying the app's key and the installation token. */
    public void setRequestParams(HttpURLConnection connection, String installationId, String token) throws ProtocolException {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-Goog-Api-Key", appStateStore.options.apiKey);
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
        connection.setRequestProperty("X-Goog-Firebase-Installation-Id", installationId);
    }
}

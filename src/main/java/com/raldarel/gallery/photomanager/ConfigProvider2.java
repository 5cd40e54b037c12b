package com.raldarel.gallery.photomanager;

import java.util.HashMap;
import java.util.Map;

/**
 * The Remote Config component of a Firebase app: it hands out one {@link RemoteConfigClient} per
 * namespace ("firebase" is the app's).
 */
public final class ConfigProvider2 {
    private final Map<String, RemoteConfigClient> clients = new HashMap<>();

    /**
     * Synchronized, so concurrent callers for one namespace share one client. Each client is
     * created once and kept.
     */
    public synchronized RemoteConfigClient getService(String namespace) {
        RemoteConfigClient client = clients.get(namespace);
        if (client == null) {
            client = new RemoteConfigClient(namespace);
            clients.put(namespace, client);
        }
        return client;
    }
}

package com.raldarel.gallery.photomanager;

import java.util.concurrent.Callable;

/**
 * Work run on a {@link RemoteConfigClient}'s executor. Kind 3 (the one the app builds) stores new
 * fetch settings in the client.
 */
public final class FetchTask implements Callable<Void> {
    public final int kind;
    public final RemoteConfigClient client;
    public final FetchSettings settings;

    public FetchTask(int kind, RemoteConfigClient client, FetchSettings settings) {
        this.kind = kind;
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Other kinds do nothing and still complete with null.
        if (kind == 3) {
            // Replaces the client's settings object as a whole; no fields are merged.
            client.settings = settings;
        }
        return null;
    }
}

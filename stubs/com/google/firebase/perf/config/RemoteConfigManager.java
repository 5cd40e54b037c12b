package com.google.firebase.perf.config;

/**
 * Stand-in for Firebase Performance's remote config manager: no server, so it holds no values and
 * the defaults stand.
 */
public class RemoteConfigManager {
    static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}

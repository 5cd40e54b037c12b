package com.raldarel.gallery.photomanager;

/**
 * An installation auth token of this device.
 */
public final class InstallationTokenResult {
    public final String token;

    public InstallationTokenResult(String token) {
        // Kept as given; neither null nor empty is rejected.
        this.token = token;
    }
}

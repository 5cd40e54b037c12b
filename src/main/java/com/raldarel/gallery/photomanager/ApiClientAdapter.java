package com.raldarel.gallery.photomanager;

/**
 * The outcome service over the push SDK's API client: kind 0 the older (v1) one, kind 1 the newer (v2).
 */
public final class ApiClientAdapter {
    public final LoggerImpl apiClient;
    /**
     * 0 selects the v1 client and 1 the v2 client.
     */
    public final int kind;

    public ApiClientAdapter(LoggerImpl apiClient, int kind) {
        this.apiClient = apiClient;
        this.kind = kind;
    }
}

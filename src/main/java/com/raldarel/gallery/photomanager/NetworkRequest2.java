package com.raldarel.gallery.photomanager;

/**
 * A performance network request metric (url, method, response code).
 */
public final class NetworkRequest2 {
    /**
     * getDefaultInstance always returns this one object.
     */
    private static final NetworkRequest2 DEFAULT_INSTANCE = new NetworkRequest2();
    public String url;
    public String httpMethod;
    public int httpResponseCode;

    public static NetworkRequest2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

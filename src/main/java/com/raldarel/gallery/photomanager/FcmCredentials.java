package com.raldarel.gallery.photomanager;

/**
 * The Firebase project values the push SDK registers with.
 */
public final class FcmCredentials {
    public final String applicationId;
    public final String apiKey;
    public final String firebaseUrl;

    /**
     * Values are stored as given; none is checked for null or format.
     */
    public FcmCredentials(String applicationId, String apiKey, String firebaseUrl) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.firebaseUrl = firebaseUrl;
    }
}

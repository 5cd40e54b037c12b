/*
 * Immutable bundle of the seven identifiers a Firebase app is built from, each stored unchanged
 * from the constructor argument of the same name.
 */
package com.raldarel.gallery.photomanager;

/**
 * Options a Firebase app is built from.
 */
public final class FcmOptions {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String projectId;

    /**
     * All arguments are positional strings, so callers must pass them in the declared order.
     */
    public FcmOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
                      String gcmSenderId, String storageBucket, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }
}

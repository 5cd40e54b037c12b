package com.raldarel.gallery.photomanager;

/**
 * Application facts sent with each performance metric.
 */
public final class AppInfoMessage {
    /**
     * Every call to getDefaultInstance returns this one instance, so writes to its public fields
     * reach all callers.
     */
    private static final AppInfoMessage DEFAULT_INSTANCE = new AppInfoMessage();
    public String googleAppId;
    public String appInstanceId;

    public static AppInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

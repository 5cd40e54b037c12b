package com.raldarel.gallery.photomanager;

/**
 * A performance trace metric (a named, timed span of the app).
 */
public final class DeviceInfo {
    /**
     * One shared instance with public mutable fields; writing them changes it for every caller.
     */
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    public String name;
    public long durationUs;

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

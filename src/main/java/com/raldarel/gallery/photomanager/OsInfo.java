package com.raldarel.gallery.photomanager;

/**
 * The operating system of a crash report: platform, version, build version and whether rooted.
 */
public final class OsInfo {
    /**
     * The fields are boxed, so each may be null when the report lacks that value.
     */
    public final Integer platform;
    public final String version;
    public final String buildVersion;
    public final Boolean jailbroken;

    public OsInfo(Integer platform, String version, String buildVersion, Boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}

/*
 * Immutable holder for a crash report's values, set once through the constructor; session,
 * ndkPayload and appExitInfo are untyped Objects, so readers must cast them.
 */
package com.raldarel.gallery.photomanager;

/** The values of a crash report: sdk and app identity, the session, the ndk payload and exit info. */
public final class CrashReportData extends CrashReport {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    public final Object session;
    public final Object ndkPayload;
    public final Object appExitInfo;

    /**
     * Each argument goes to the field of the same name, in declared order; nothing is checked, so
     * nulls are stored as given.
     */
    public CrashReportData(String sdkVersion, String gmpAppId, int platform, String installationUuid, String buildVersion, String displayVersion, Object session, Object ndkPayload, Object appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }
}

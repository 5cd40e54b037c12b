/*
 * Serializes a crash report by writing nine of its fields into an EncoderContext, each under a
 * FieldDescriptor named after that field. The descriptors are built once in static fields and
 * shared by every call through the single INSTANCE. encode keeps no state of its own beyond
 * reading those descriptors.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class SessionEncoder implements GalleryCallback2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    public static final FieldDescriptor sdkVersionKey = FieldDescriptor.ofName("sdkVersion");
    public static final FieldDescriptor gmpAppIdKey = FieldDescriptor.ofName("gmpAppId");
    public static final FieldDescriptor platformKey = FieldDescriptor.ofName("platform");
    public static final FieldDescriptor installationUuidKey =
            FieldDescriptor.ofName("installationUuid");
    public static final FieldDescriptor buildVersionKey = FieldDescriptor.ofName("buildVersion");
    public static final FieldDescriptor displayVersionKey = FieldDescriptor.ofName("displayVersion");
    public static final FieldDescriptor sessionKey = FieldDescriptor.ofName("session");
    public static final FieldDescriptor ndkPayloadKey = FieldDescriptor.ofName("ndkPayload");
    public static final FieldDescriptor appExitInfoKey = FieldDescriptor.ofName("appExitInfo");

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // object must be a CrashReportData and context an EncoderContext, otherwise the casts
        // throw ClassCastException.
        CrashReport report = (CrashReport) object;
        EncoderContext encoderContext = (EncoderContext) context;
        CrashReportData reportValue = (CrashReportData) report;
        // Fields are written in a fixed order, sdkVersion first and appExitInfo last, matching the
        // order in which the descriptors are declared; each value, null included, is passed to add
        // unchecked.
        encoderContext.add(sdkVersionKey, reportValue.sdkVersion);
        encoderContext.add(gmpAppIdKey, reportValue.gmpAppId);
        encoderContext.add(platformKey, reportValue.platform);
        encoderContext.add(installationUuidKey, reportValue.installationUuid);
        encoderContext.add(buildVersionKey, reportValue.buildVersion);
        encoderContext.add(displayVersionKey, reportValue.displayVersion);
        encoderContext.add(sessionKey, reportValue.session);
        encoderContext.add(ndkPayloadKey, reportValue.ndkPayload);
        encoderContext.add(appExitInfoKey, reportValue.appExitInfo);
    }
}

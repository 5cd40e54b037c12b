/*
 * Multi-use holder whose nine untyped fields and kind change meaning with the constructor used.
 * Given views, it acts as a layout binding whose root is the RelativeLayout in name. Copied from a
 * CrashReport, or filled field by field, it acts as a builder for CrashReportData, ExitInfoData or
 * DeviceData, and each build method checks its own required fields. With kind 3 it keeps the
 * current AppSettings in an AtomicReference and reads cached settings from a file. Use only the
 * methods that match how the fields were filled, because each method casts the fields to its own
 * types.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class ShowPrivateImageBinding implements ViewBinding {
    /**
     * Each field's type depends on the role. For example, name is the sdkVersion String for app
     * info, the processName or model String for process and device info, the Context for settings,
     * and the RelativeLayout root for the view binding.
     */
    public Object name;
    public Object appId;
    public Object buildVersion;
    public Object installationUuid;
    public Object displayVersion;
    public Object platform;
    public Object extra;
    public Object value;
    public Object status;
    /**
     * kind is 0 for the crash-report copy, 3 for settings, and otherwise the value passed in;
     * getRoot and getLayout return the same thing for every kind.
     */
    public int kind;

    public ShowPrivateImageBinding(int kind) {
        this.kind = kind;
    }

    /**
     * Each required property that is still null appends its name to str. If none is missing, the
     * record is built; otherwise a single IllegalStateException lists them all. extra, value and
     * status (session, NDK payload and exit info) are optional. Example: with only sdkVersion
     * missing, the message is "Missing required properties: sdkVersion".
     */
    public final CrashReportData buildAppInfo() {
        String str = "";
        if (((String) this.name) == null) {
            str = " sdkVersion";
        }
        if (((String) this.appId) == null) {
            str = str.concat(" gmpAppId");
        }
        if (((Integer) this.platform) == null) {
            str = AnalyticsLogger.concat(str, " platform");
        }
        if (((String) this.installationUuid) == null) {
            str = AnalyticsLogger.concat(str, " installationUuid");
        }
        if (((String) this.buildVersion) == null) {
            str = AnalyticsLogger.concat(str, " buildVersion");
        }
        if (((String) this.displayVersion) == null) {
            str = AnalyticsLogger.concat(str, " displayVersion");
        }
        if (str.isEmpty()) {
            return new CrashReportData((String) this.name, (String) this.appId, ((Integer) this.platform), (String) this.installationUuid, (String) this.buildVersion, (String) this.displayVersion, (SessionRecord) this.extra, (ReportPayload) this.value, (ExitInfoData) this.status);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Copies every field of a CrashReportData back into builder form, so a report can be changed
     * and rebuilt with buildAppInfo; report must be a CrashReportData or the cast throws.
     */
    public ShowPrivateImageBinding(CrashReport report) {
        this.kind = 0;
        CrashReportData reportData = (CrashReportData) report;
        this.name = reportData.sdkVersion;
        this.appId = reportData.gmpAppId;
        this.platform = reportData.platform;
        this.installationUuid = reportData.installationUuid;
        this.buildVersion = reportData.buildVersion;
        this.displayVersion = reportData.displayVersion;
        this.extra = reportData.session;
        this.value = reportData.ndkPayload;
        this.status = reportData.appExitInfo;
    }

    @Override
    public final View getRoot() {
        // Both branches return getLayout(), so kind does not change the root.
        switch (this.kind) {
            case 4:
                return getLayout();
            default:
                return getLayout();
        }
    }

    /**
     * Uses the same missing-field check as buildAppInfo, but the fields map to pid (platform),
     * processName (name), reasonCode (installationUuid), importance (buildVersion), pss
     * (displayVersion), rss (extra) and timestamp (value); appId (traceFile) and status (build-id
     * list) may stay null.
     */
    public final ExitInfoData buildProcessInfo() {
        String str = "";
        if (((Integer) this.platform) == null) {
            str = " pid";
        }
        if (((String) this.name) == null) {
            str = str.concat(" processName");
        }
        if (((Integer) this.installationUuid) == null) {
            str = AnalyticsLogger.concat(str, " reasonCode");
        }
        if (((Integer) this.buildVersion) == null) {
            str = AnalyticsLogger.concat(str, " importance");
        }
        if (((Long) this.displayVersion) == null) {
            str = AnalyticsLogger.concat(str, " pss");
        }
        if (((Long) this.extra) == null) {
            str = AnalyticsLogger.concat(str, " rss");
        }
        if (((Long) this.value) == null) {
            str = AnalyticsLogger.concat(str, " timestamp");
        }
        if (str.isEmpty()) {
            return new ExitInfoData(((Integer) this.platform), (String) this.name, ((Integer) this.installationUuid), ((Integer) this.buildVersion), ((Long) this.displayVersion), ((Long) this.extra), ((Long) this.value), (String) this.appId, (java.util.List) this.status);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * All nine fields are required here: arch in platform, model in name, cores in buildVersion,
     * ram in displayVersion, diskSpace in extra, simulator in value, state in status, manufacturer
     * in appId and modelClass in installationUuid.
     */
    public final DeviceData buildDeviceInfo() {
        String str = "";
        if (((Integer) this.platform) == null) {
            str = " arch";
        }
        if (((String) this.name) == null) {
            str = str.concat(" model");
        }
        if (((Integer) this.buildVersion) == null) {
            str = AnalyticsLogger.concat(str, " cores");
        }
        if (((Long) this.displayVersion) == null) {
            str = AnalyticsLogger.concat(str, " ram");
        }
        if (((Long) this.extra) == null) {
            str = AnalyticsLogger.concat(str, " diskSpace");
        }
        if (((Boolean) this.value) == null) {
            str = AnalyticsLogger.concat(str, " simulator");
        }
        if (((Integer) this.status) == null) {
            str = AnalyticsLogger.concat(str, " state");
        }
        if (((String) this.appId) == null) {
            str = AnalyticsLogger.concat(str, " manufacturer");
        }
        if (((String) this.installationUuid) == null) {
            str = AnalyticsLogger.concat(str, " modelClass");
        }
        if (str.isEmpty()) {
            return new DeviceData(((Integer) this.platform), (String) this.name, ((Integer) this.buildVersion), ((Long) this.displayVersion), ((Long) this.extra), ((Boolean) this.value), ((Integer) this.status), (String) this.appId, (String) this.installationUuid);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Returns name cast to RelativeLayout, which matches only the view constructor; in other
     * roles, a non-null name of another type makes the cast throw ClassCastException.
     */
    public final RelativeLayout getLayout() {
        switch (this.kind) {
            case 4:
                return (RelativeLayout) this.name;
            default:
                return (RelativeLayout) this.name;
        }
    }

    /**
     * Returns cached settings or null. It returns null when sameValue(2, i) holds, when the file
     * is missing or unreadable, when parsing gives null, or when the settings have expired
     * (expiresAt before now) unless sameValue(3, i) holds. Every exception is swallowed, so
     * failures also give null. It needs the kind 3 constructor, where displayVersion is the store
     * whose file is read and installationUuid is the store that parses.
     */
    public final AppSettings loadCachedSettings(int i) {
        AppSettings settings = null;
        try {
            if (!WindowUtils2.sameValue(2, i)) {
                SettingsStore settingsStore = (SettingsStore) this.displayVersion;
                FileInputStream fileInputStream = null;
                JSONObject jSONObject;
                try {
                    File file = (File) settingsStore.file;
                    if (file.exists()) {
                        fileInputStream = new FileInputStream(file);
                        jSONObject = new JSONObject(IoUtils.readFully(fileInputStream));
                    } else {
                        jSONObject = null;
                    }
                } catch (Exception unused) {
                    jSONObject = null;
                } finally {
                    // Runs on every path, so an opened stream is closed even when reading or JSON
                    // parsing throws.
                    IoUtils.closeQuietly(fileInputStream);
                }
                if (jSONObject != null) {
                    AppSettings parsed = ((SettingsStore) this.installationUuid).parse(jSONObject);
                    if (parsed != null) {
                        jSONObject.toString();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: with expiresAt 1000 and a current time of 2000, the result is
                        // null, unless sameValue(3, i) is true, in which case the expired settings
                        // are returned.
                        if (!WindowUtils2.sameValue(3, i) && parsed.expiresAt < currentTimeMillis) {
                            return settings;
                        }
                        settings = parsed;
                    }
                }
            }
        } catch (Exception unused) {
        }
        return settings;
    }

    /**
     * Valid only after the kind 3 constructor, which puts an AtomicReference in value; that
     * reference starts as AppSettings.defaultSettings(timeProvider).
     */
    public final AppSettings getSettingsRef() {
        return (AppSettings) ((AtomicReference) this.value).get();
    }

    /**
     * View-binding constructor: name gets the RelativeLayout root that getRoot returns, and the
     * other views fill the remaining fields.
     */
    public ShowPrivateImageBinding (RelativeLayout space,View innerLayout3, LinearLayout imageview_full,
                                    LinearLayout Album_option, View date_text, ViewGroup null_viewFull,
                                    View full_names_chec, TextView full_cal, ViewGroup null_view, int type){
        this.kind=type;
        this.name = space;
        this.appId = innerLayout3;
        this.installationUuid = imageview_full;
        this.buildVersion = Album_option;
        this.displayVersion = date_text;
        this.platform = null_viewFull;
        this.extra = full_names_chec;
        this.value = full_cal;
        this.status = null_view;

    }

    /**
     * The int is ignored; this delegates to the CrashReport copy constructor.
     */
    public ShowPrivateImageBinding(CrashReport report, int i) {
        this(report);
    }

    /**
     * Settings setup: value holds the current AppSettings, seeded with defaults, and status holds
     * an AtomicReference to a new TaskCompletionSource.
     */
    public ShowPrivateImageBinding(Context context, ImageEntry imageEntry, TimeProvider timeProvider, SettingsStore settingsStore, SettingsStore settingsStore2, LinkedNode linkedNode, DataCollectionGate dataCollectionGate) {
        this.kind = 3;
        this.value = new AtomicReference();
        this.status = new AtomicReference(new TaskCompletionSource());
        this.name = context;
        this.appId = imageEntry;
        this.buildVersion = timeProvider;
        this.installationUuid = settingsStore;
        this.displayVersion = settingsStore2;
        this.platform = linkedNode;
        this.extra = dataCollectionGate;
        ((AtomicReference) this.value).set(AppSettings.defaultSettings(timeProvider));
    }
}

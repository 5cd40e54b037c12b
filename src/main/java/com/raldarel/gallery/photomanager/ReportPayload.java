package com.raldarel.gallery.photomanager;

/** The native-crash files attached to a crash report (CrashReportData.ndkPayload). */
public abstract class ReportPayload {
}

package com.raldarel.gallery.photomanager;

/** A crash report as a whole; CrashReportData holds its values. */
public abstract class CrashReport {
}

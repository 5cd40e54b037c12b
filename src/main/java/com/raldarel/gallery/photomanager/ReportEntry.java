package com.raldarel.gallery.photomanager;

/** A key/value entry of a report; ReportEntryImpl holds the values. */
public abstract class ReportEntry {
}

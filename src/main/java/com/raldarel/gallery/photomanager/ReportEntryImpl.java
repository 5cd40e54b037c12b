package com.raldarel.gallery.photomanager;

/** A report entry with its key and value; entries sort by key (SortComparator kind 2). */
public final class ReportEntryImpl extends ReportEntry {
    public final String key;
    public final String value;

    /**
     * Key and value are stored as given; null is not rejected.
     */
    public ReportEntryImpl(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

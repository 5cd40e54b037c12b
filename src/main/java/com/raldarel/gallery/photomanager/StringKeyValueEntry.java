package com.raldarel.gallery.photomanager;

/** A custom key and its value attached to a crash report. */
public final class StringKeyValueEntry {
    public final String key;
    public final String value;

    /**
     * Holds one custom key and its value for a crash report.
     */
    public StringKeyValueEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

package com.raldarel.gallery.photomanager;

/**
 * One row of the work database's Preference table: a key and its long value (null when unset).
 */
public final class PreferenceEntry {
    public final String key;
    /**
     * A boxed Long, so an unset preference can be null rather than 0.
     */
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}

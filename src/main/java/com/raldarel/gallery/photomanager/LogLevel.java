package com.raldarel.gallery.photomanager;

/** Severity of a push-SDK log line, from most to least severe. */
public enum LogLevel {
    /**
     * Kept in order from most to least severe; reordering changes the ordinal() values.
     */
    ERROR,
    WARN,
    INFO,
    DEBUG
}

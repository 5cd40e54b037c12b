package com.raldarel.gallery.photomanager;

/**
 * The order in which pending image loads are served, most urgent first.
 */
public enum Priority {
    /**
     * Listed most urgent first; keep that order when adding a level.
     */
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}

package com.raldarel.gallery.photomanager;

/**
 * A crash report's user log: lines appended with their time, read back whole.
 */
public interface Store {
    void append(String message, long time);

    /**
     * Returns the whole log as one string.
     */
    String read();

    void close();

    /** Drops the log and what it stored. */
    void clearAll();
}

/*
 * One dispatcher, created when this class loads and shared by every caller.
 */
package com.raldarel.gallery.photomanager;

/** Holds the default dispatcher. */
public final class DispatcherHolder {
    private DispatcherHolder() {
    }

    public static final DispatcherDefaults instance = new DispatcherDefaults();
}

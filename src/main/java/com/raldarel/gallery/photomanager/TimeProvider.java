package com.raldarel.gallery.photomanager;

/** The clock the crash reporter's settings are dated with. */
public interface TimeProvider {
    /**
     * The millisecond time the settings are dated with.
     */
    long currentTimeMillis();
}

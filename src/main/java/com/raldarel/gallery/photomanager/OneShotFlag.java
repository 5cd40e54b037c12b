/*
 * Holds one static AtomicBoolean, false when the class loads and shared process-wide.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OneShotFlag {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}

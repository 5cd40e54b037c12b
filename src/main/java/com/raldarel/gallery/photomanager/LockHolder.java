/*
 * Holds one shared static object for callers to synchronize on.
 */
package com.raldarel.gallery.photomanager;

public abstract class LockHolder {
    public static final Object LOCK = new Object();
}

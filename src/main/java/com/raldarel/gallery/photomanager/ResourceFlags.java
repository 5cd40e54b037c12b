package com.raldarel.gallery.photomanager;

/** Flags of the themed-resources check; VALUE is the set in force (none). */
public final class ResourceFlags {
    /**
     * Zero: no flag is set.
     */
    public static final int VALUE = 0;
}

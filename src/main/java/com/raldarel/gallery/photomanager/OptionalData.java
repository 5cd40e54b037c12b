package com.raldarel.gallery.photomanager;

/** The constraints of a work spec; networkType counts as in WorkManager's NetworkType order. */
public final class OptionalData {
    /**
     * An ordinal, not a count; its meaning follows the declaration order of NetworkType.
     */
    public int networkType;
    public boolean charging;
    public boolean batteryNotLow;
    public boolean storageNotLow;
}

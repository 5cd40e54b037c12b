package com.raldarel.gallery.photomanager;

/** A performance-monitoring config flag, known by the name it is stored under. */
public abstract class ConfigFlag {
    /**
     * The name the flag's value is stored under.
     */
    public abstract String getFlagName();
}

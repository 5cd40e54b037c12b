package com.raldarel.gallery.photomanager;

/**
 * A performance setting: the name it is read under and the key it is stored under.
 */
public abstract class LogSourceBase {
    /**
     * The name the setting is read under; getLogSourceKey gives the key it is stored under, which
     * may differ.
     */
    public abstract String getLogSourceName();

    public abstract String getLogSourceKey();
}

package com.raldarel.gallery.photomanager;

/**
 * The files of a native crash session; NO_OP holds none.
 */
public final class ConfigValue {
    /**
     * Set once at construction and never replaced.
     */
    public final Object files;

    public ConfigValue(Object files) {
        this.files = files;
    }
}

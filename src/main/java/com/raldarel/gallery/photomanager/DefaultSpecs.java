package com.raldarel.gallery.photomanager;

/** The default spec a DefaultSettings holds; one shared instance. */
public final class DefaultSpecs {
    private static final DefaultSpecs DEFAULT_INSTANCE = new DefaultSpecs();

    public static DefaultSpecs create() {
        // Always the same instance, so comparing by identity with it is reliable.
        return DEFAULT_INSTANCE;
    }
}

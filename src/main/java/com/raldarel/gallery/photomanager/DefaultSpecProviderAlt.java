package com.raldarel.gallery.photomanager;

/** The default spec a MediaFileOptionsAlt holds; one shared instance. */
public final class DefaultSpecProviderAlt {
    private static final DefaultSpecProviderAlt DEFAULT_INSTANCE = new DefaultSpecProviderAlt();

    public static DefaultSpecProviderAlt defaultSpec() {
        // Always the same instance, so comparing by identity with it is reliable.
        return DEFAULT_INSTANCE;
    }
}

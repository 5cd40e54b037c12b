package com.raldarel.gallery.photomanager;

/** The default spec a MediaFileOptions holds; one shared instance. */
public final class DefaultSpecProvider {
    private static final DefaultSpecProvider DEFAULT_INSTANCE = new DefaultSpecProvider();

    public static DefaultSpecProvider defaultSpec() {
        // Always the same instance, so comparing by identity with it is reliable.
        return DEFAULT_INSTANCE;
    }
}

package com.raldarel.gallery.photomanager;

import org.conscrypt.Conscrypt;

/**
 * Provides access to information about a {@code conscrypt} library.
 */
public abstract class ConscryptSupport {

    /**
     * Returns the {@link ConscryptConfig#ENABLED} flag.
     */
    public static boolean isConscryptEnabled() {
        return ConscryptConfig.ENABLED;
    }

    /**
     * Returns whether the {@code conscrypt} has version above or equal to {@code 2.1.0}.
     */
    public static boolean isConscryptAtLeast2_1() {
        Conscrypt.Version version = Conscrypt.version();
        // A null version counts as too old. For example, 2.1.0 and 3.0.0 pass, but 2.0.9 and 1.9.0
        // fail.
        return version != null
                && (version.major() > 2
                || (version.major() == 2 && version.minor() > 1)
                || (version.major() == 2 && version.minor() == 1 && version.patch() >= 0));
    }
}

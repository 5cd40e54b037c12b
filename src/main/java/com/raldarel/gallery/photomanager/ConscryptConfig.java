/*
 * Computes once, when the class initializes, whether Conscrypt is on the classpath and usable.
 */
package com.raldarel.gallery.photomanager;

/** Whether the Conscrypt security provider can be used here. */
public final class ConscryptConfig {
    private ConscryptConfig() {
    }

    public static final boolean ENABLED = isEnabled();

    private static boolean isEnabled() {
        try {
            // Probing with initialize set to false runs no static initializer. A missing class or
            // native library lands in the catch and yields false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptConfig.class.getClassLoader());
            return org.conscrypt.Conscrypt.isAvailable();
        } catch (ClassNotFoundException | NoClassDefFoundError | UnsatisfiedLinkError e) {
            return false;
        }
    }
}

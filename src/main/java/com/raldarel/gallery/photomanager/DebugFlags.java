package com.raldarel.gallery.photomanager;

/** Debug setting of the coroutines: 1 when system property kotlinx.coroutines.debug is "on". */
public final class DebugFlags {
    private DebugFlags() {
    }

    /**
     * Read once at class load; a missing property or any value other than "on" gives 0.
     */
    public static final int DEBUG_LEVEL = "on".equals(readProperty()) ? 1 : 0;

    private static String readProperty() {
        try {
            return System.getProperty("kotlinx.coroutines.debug");
        } catch (SecurityException e) {
            // When reading the property is not permitted, debug stays off.
            return null;
        }
    }
}

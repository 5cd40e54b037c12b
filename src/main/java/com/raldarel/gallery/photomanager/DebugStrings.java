package com.raldarel.gallery.photomanager;

/** Short texts for debug output. */
public final class DebugStrings {
    private DebugStrings() {
    }

    /** The identity hash of the object in hex, as in default toString. */
    public static String hexAddress(Object value) {
        // Uses the identity hash, so an overridden hashCode does not change the text.
        return Integer.toHexString(System.identityHashCode(value));
    }
}

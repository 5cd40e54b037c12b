package com.raldarel.gallery.photomanager;

/** Helpers for enum values held as kind numbers (1..n, 0 for none). */
public final class DraweeChecker {
    private DraweeChecker() {
    }

    /** The 0-based position of a kind, as an enum's ordinal. */
    public static int getIntValue(int kind) {
        // Kind 0 (none) gives -1, which is no valid ordinal.
        return kind - 1;
    }
}

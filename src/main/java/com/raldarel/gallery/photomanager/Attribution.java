/*
 * Four attribution states, where DIRECT and INDIRECT count as attributed and UNATTRIBUTED and
 * DISABLED do not.
 */
package com.raldarel.gallery.photomanager;

public enum Attribution {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    public final boolean isAttributed() {
        return isDirect() || this == INDIRECT;
    }

    public final boolean isDirect() {
        return this == DIRECT;
    }
}

package com.raldarel.gallery.photomanager;

/**
 * An immutable run of bytes, read back as UTF-8 text.
 */
public abstract class EntryValue {
    /**
     * Counts bytes, which can differ from the length of the decoded string.
     */
    public abstract int size();

    public abstract String asString();
}

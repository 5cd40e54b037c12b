/*
 * Wraps a byte array as an entry whose size is the full array length and whose text is those bytes
 * decoded as UTF-8.
 */
package com.raldarel.gallery.photomanager;

/**
 * Bytes held in one array, starting at {@link #getOffset()}.
 */
public class RawEntry extends EntryValue {
    public final byte[] bytes;

    public RawEntry(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * asString decodes size() bytes starting here, so a subclass that moves the offset must also
     * shrink size to match.
     */
    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public String asString() {
        return new String(bytes, getOffset(), size(), CharsetConstants.UTF_8);
    }
}

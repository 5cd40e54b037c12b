package com.raldarel.gallery.photomanager;

/** An immutable sequence of bytes. */
public final class ByteSequence {
    public final byte[] data;

    public ByteSequence(byte[] data) {
        // The array is stored as given, not copied, so callers must not change it afterwards.
        this.data = data;
    }
}

package com.raldarel.gallery.photomanager;

/** A list of byte sequences that a source can pick the next match from. */
public final class SelectOptions {
    /**
     * Kept as given; the array is not copied.
     */
    public final ByteSequence[] byteStrings;

    public SelectOptions(ByteSequence[] byteStrings) {
        this.byteStrings = byteStrings;
    }
}

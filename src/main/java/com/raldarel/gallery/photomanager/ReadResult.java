package com.raldarel.gallery.photomanager;

/**
 * Bytes read from a log file and how many of them are valid.
 */
public final class ReadResult {
    public final Object data;
    public final int length;

    /**
     * Only the first length bytes of data hold what was read.
     */
    public ReadResult(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}

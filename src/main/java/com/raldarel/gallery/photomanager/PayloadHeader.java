/*
 * Holds a sequence number, a byte array payload and a compressed flag as final fields; the array
 * reference is stored as given.
 */
package com.raldarel.gallery.photomanager;

public final class PayloadHeader {

    public final int sequence;
    public final byte[] payload;
    public final boolean compressed;

    public PayloadHeader(int sequence, byte[] payload, boolean compressed) {
        this.sequence = sequence;
        this.payload = payload;
        this.compressed = compressed;
    }

}

package com.raldarel.gallery.photomanager;

/**
 * Encoded sizes of message parts: a field tag and a varint.
 */
public final class SizeUtil {
    private SizeUtil() {
    }

    /** Size of the tag of fieldNumber (field number and a 3-bit wire type, as a varint). */
    public static int computeTagSize(int fieldNumber) {
        // Example: field 1 gives 8, one byte; field 16 gives 128, two bytes.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    /** Bytes of value as a varint: 7 bits a byte. */
    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        // The shift is unsigned, so a negative value always counts five bytes. Example: 300 takes
        // two bytes.
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
